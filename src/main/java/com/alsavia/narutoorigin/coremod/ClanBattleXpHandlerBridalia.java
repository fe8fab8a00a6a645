package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.PlayerTracker;

/**
 * Clan Battle XP Bonus
 *
 * What it does
 *  - Reads + adds Battle XP via PlayerTracker
 *  - Adds a flat +50% of the XP gained since the last tick (per player)
 *  - Only applies to players whose clan is in the eligible set
 *  - Null-guarded + NaN/Infinity-guarded
 *
 * Registered once through ensureRegistered(playerDataManager).
 */
public final class ClanBattleXpHandlerBridalia {

    /**
     * Kept single so the handler sits on the event bus at most once; a second registration would
     * add the bonus twice per tick.
     */
    private static ClanBattleXpHandlerBridalia INSTANCE;
    
    public static synchronized void ensureRegistered(PlayerDataManager playerDataManager) {
        if (INSTANCE == null) {
            INSTANCE = new ClanBattleXpHandlerBridalia(playerDataManager);
            MinecraftForge.EVENT_BUS.register(INSTANCE);
        }
    }
    
    /**
     * Drops all stored baselines with the handler; a later ensureRegistered builds a new instance.
     */
    public static synchronized void unregister() {
        if (INSTANCE != null) {
            MinecraftForge.EVENT_BUS.unregister(INSTANCE);
            INSTANCE.lastKnownXp.clear();
            INSTANCE = null;
        }
    }

    private final PlayerDataManager playerDataManager;
    private final Map<UUID, Double> lastKnownXp = new HashMap<>();
    /**
     * Names are matched exactly and case-sensitively, so "uchiha" would not qualify.
     */
    private final Set<String> eligibleClans = new HashSet<>(Arrays.asList(
        "Uchiha", "Ashura", "Otsutsuki", "Hatake", "Sarutobi", "King", "Ali", "Galaxy"
    ));

    private ClanBattleXpHandlerBridalia(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    /* ===================== Helpers ===================== */

    private boolean isEligible(EntityPlayerMP player) {
        PlayerData pd = playerDataManager.getPlayerData(
            player.func_70005_c_(), player.func_71121_q().func_72912_H().func_76065_j());
        // Players without stored data are never eligible.
        return pd != null && eligibleClans.contains(pd.getClan());
    }

    private static double safe(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) return 0.0D;
        return v;
    }

    private void trackAndApplyBonus(EntityPlayerMP player) {
        // An ineligible player's baseline is dropped, so becoming eligible later starts from the XP
        // they have then.
        if (!isEligible(player)) {
            lastKnownXp.remove(player.func_110124_au());
            return;
        }

        UUID id = player.func_110124_au();
        double current = safe(PlayerTracker.getBattleXp(player));
        // With no stored baseline the current value is used, giving a zero diff and no bonus on
        // the first tracked tick.
        double last = safe(lastKnownXp.getOrDefault(id, current));
        double baseDiff = safe(current - last);

        // The 1e-6 threshold ignores floating-point noise. Example: last 100, current 110 gives a
        // diff of 10, a bonus of 5 and a new baseline of 115.
        if (baseDiff > 1e-6D) {
            double bonus = baseDiff * 0.50D; // flat +50%
            if (bonus > 0.0D) {
                // Storing current + bonus as the baseline keeps the added bonus from counting as
                // new XP and being bonused again.
                PlayerTracker.addBattleXp(player, bonus);
                // Baseline is the post-bonus value for the next tick
                lastKnownXp.put(id, current + bonus);
                return;
            }
        }
        // No positive change or no bonus -> lock baseline to current
        lastKnownXp.put(id, current);
    }

    /* ===================== Event sinks ===================== */

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP mp = (EntityPlayerMP) event.player;
        if (mp.field_70170_p.field_72995_K) return;
        // Baseline at login, so XP held before joining earns no bonus.
        lastKnownXp.put(mp.func_110124_au(), safe(PlayerTracker.getBattleXp(mp)));
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;
        // Removing the entry keeps the map limited to players who are still online.
        lastKnownXp.remove(event.player.func_110124_au());
    }

    @SubscribeEvent
    public void onPlayerChangedDim(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP mp = (EntityPlayerMP) event.player;
        if (mp.field_70170_p.field_72995_K) return;
        // Re-baseline on dimension change
        lastKnownXp.put(mp.func_110124_au(), safe(PlayerTracker.getBattleXp(mp)));
    }

    /* Tracking/bonus runs at the end of the server-side player tick */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Each player tick fires in START and END phases; handling only END applies the bonus once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.side != Side.SERVER) return; // clients shouldn't manage XP flows

        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP mp = (EntityPlayerMP) event.player;
        if (mp.field_70170_p.field_72995_K) return;

        trackAndApplyBonus(mp);
    }
}
