/*
 * Keeps a per-player battle XP cache keyed by UUID. The cache is refreshed from PlayerTracker on
 * login, on dimension change and at the end of each server player tick, and the entry is removed
 * on logout. ensureRegistered creates one static instance and registers it on the Forge event bus.
 * unregister removes it and clears the cache, and get returns null until the next
 * ensureRegistered. A value written by setBattleXp lasts only until the next refresh overwrites
 * it.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.narutomod.PlayerTracker;

public final class BattleXpTrackerBridalia {

	private static BattleXpTrackerBridalia INSTANCE = null;

	/**
	 * Synchronized, so concurrent calls cannot register two instances.
	 */
	public static synchronized void ensureRegistered() {
		if (INSTANCE == null) {
			INSTANCE = new BattleXpTrackerBridalia();
			MinecraftForge.EVENT_BUS.register(INSTANCE);
		}
	}

	public static synchronized void unregister() {
		if (INSTANCE != null) {
			MinecraftForge.EVENT_BUS.unregister(INSTANCE);
			INSTANCE.playerBattleXpMap.clear();
			INSTANCE = null;
		}
	}

	public static BattleXpTrackerBridalia get() {
		return INSTANCE;
	}
	/**
	 * This is a plain HashMap with no locking, so it relies on being touched from one thread.
	 */
	private final Map<UUID, Double> playerBattleXpMap = new HashMap<>();

	private BattleXpTrackerBridalia() {
	}

	/**
	 * NaN and infinities are stored as 0, so the cache only ever holds finite numbers.
	 */
	private static double safe(double v) {
		if (Double.isNaN(v) || Double.isInfinite(v))
			return 0D;
		return v;
	}

	public void updateBattleXp(EntityPlayer player) {
		if (player.field_70170_p.field_72995_K)
			return;
		double xp = getBattleXpFromNarutoMod(player);
		playerBattleXpMap.put(player.func_110124_au(), safe(xp));
	}

	public double getBattleXp(EntityPlayer player) {
		// A player never updated, or already logged out, reads as 0.
		return playerBattleXpMap.getOrDefault(player.func_110124_au(), 0D);
	}

	public void setBattleXp(EntityPlayer player, double newXp) {
		if (player.field_70170_p.field_72995_K)
			return;
		playerBattleXpMap.put(player.func_110124_au(), safe(newXp));
	}

	/**
	 * Any exception from PlayerTracker yields 0, so a failed read overwrites the cached value with
	 * 0.
	 */
	private double getBattleXpFromNarutoMod(EntityPlayer player) {
		try {
			return PlayerTracker.getBattleXp(player);
		} catch (Exception ignored) {
			return 0D;
		}
	}

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.player.field_70170_p.field_72995_K)
			return;
		updateBattleXp(event.player);
	}

	@SubscribeEvent
	public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Logout has no side check; removing a key that is not present does nothing.
		playerBattleXpMap.remove(event.player.func_110124_au());
	}

	@SubscribeEvent
	public void onPlayerChangedDim(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.player.field_70170_p.field_72995_K)
			return;
		updateBattleXp(event.player);
	}

	/**
	 * Only the END phase on the server side refreshes, so each player is read once per tick.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		if (event.side != Side.SERVER)
			return;
		updateBattleXp(event.player);
	}
}
