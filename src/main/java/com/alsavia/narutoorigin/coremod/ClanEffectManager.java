/*
 * Applies, refreshes and removes the potion effects that ClanEffectRegistry lists for each clan.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;

public final class ClanEffectManager {
    private ClanEffectManager() {}

    public static final int REFRESH_PERIOD_TICKS = 20;
    public static final int APPLY_DURATION_TICKS = 40;

    /**
     * Reapplies an effect only when it is missing, has a different amplifier, or has 10 or fewer
     * ticks left, each time for 40 ticks as ambient with no particles. For example, an effect
     * applied by the 20-tick refresh has 20 ticks left at the next refresh and is kept, then is
     * renewed at the one after.
     */
    public static void applyOrRefreshEffects(EntityPlayerMP player, String clan) {
        if (player == null || clan == null || clan.isEmpty()) return;
        for (PotionEffect base : ClanEffectRegistry.getEffectsForClan(clan)) {
            PotionEffect active = player.func_70660_b(base.func_188419_a());
            if (active == null || active.func_76458_c() != base.func_76458_c() || active.func_76459_b() <= 10) {
                player.func_70690_d(new PotionEffect(base.func_188419_a(), APPLY_DURATION_TICKS, base.func_76458_c(), true, false));
            }
        }
    }

    public static void applyEffectsBasedOnClan(EntityPlayerMP player, String clan) {
        applyOrRefreshEffects(player, clan);
    }

    /**
     * Removes every potion type listed for any clan, whatever applied it, so a same-type effect
     * from another source is lost too.
     */
    public static void removeEffectsBasedOnClan(EntityPlayerMP player) {
        if (player == null) return;
        ClanEffectRegistry.getAllClans().forEach(clan ->
            ClanEffectRegistry.getEffectsForClan(clan).forEach(effect ->
                player.func_184589_d(effect.func_188419_a())
            )
        );
    }
}
