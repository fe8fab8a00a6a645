/*
 * When a server player dies, looks up that player's stored record and, if its clan is in the fixed
 * clan list, calls func_72876_a on the player's world at the player's coordinates with a strength
 * of 32.0F.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class AliClanExplosionHandlerBridalia {

	private final PlayerDataManager playerDataManager;
	/**
	 * Matching is exact and case-sensitive, so a clan stored as "ali" does not trigger.
	 */
	private static final List<String> explodingClans = Arrays.asList("Ali", "Kamikaze");

	public AliClanExplosionHandlerBridalia(PlayerDataManager playerDataManager) {
		this.playerDataManager = playerDataManager;
	}

	@SubscribeEvent
	public void onPlayerDeath(LivingDeathEvent event) {
		if (!(event.getEntity() instanceof EntityPlayerMP))
			return;
		EntityPlayerMP player = (EntityPlayerMP) event.getEntity();
		String playerName = player.func_70005_c_();

		// The record is keyed by the player's name plus a value read from the player's world, so
		// the same name can map to different records.
		PlayerData playerData = playerDataManager.getPlayerData(playerName,
				player.func_71121_q().func_72912_H().func_76065_j());
		if (playerData == null || playerData.getClan() == null) {
			return;
		}

		if (!explodingClans.contains(playerData.getClan())) {
			return;
		}

		// A null first argument is passed, and the trailing false flag is sent unchanged.
		player.func_71121_q().func_72876_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, 32.0F, false);

	}

}
