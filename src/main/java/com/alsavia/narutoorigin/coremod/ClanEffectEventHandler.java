/*
 * Brings a player's clan effects in line with their stored data whenever they log in or respawn. A
 * player with a claimed origin gets their clan's effects applied or refreshed, and anyone else has
 * every registry-listed clan effect removed.
 */
package com.alsavia.narutoorigin.coremod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ClanEffectEventHandler {
    private final PlayerDataManager playerDataManager;

    public ClanEffectEventHandler(PlayerDataManager playerDataManager) {
        this.playerDataManager = playerDataManager;
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        apply(event.player);
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        apply(event.player);
    }

    private void apply(EntityPlayer player) {
        // Client-side and non-server players are skipped. Data is looked up by player name and
        // world name, and a null record counts as unclaimed, so it strips effects instead of
        // failing.
        if (player.field_70170_p.field_72995_K || !(player instanceof EntityPlayerMP)) return;
        EntityPlayerMP mp = (EntityPlayerMP) player;
        String worldName = mp.func_71121_q().func_72912_H().func_76065_j();
        PlayerData data = playerDataManager.getPlayerData(mp.func_70005_c_(), worldName);
        if (data != null && data.hasClaimedOrigin()) {
            ClanEffectManager.applyOrRefreshEffects(mp, data.getClan());
        } else {
            ClanEffectManager.removeEffectsBasedOnClan(mp);
        }
    }
}
