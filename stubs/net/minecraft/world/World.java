// Stand-in for Minecraft 1.12.2's World: the one world "world" in ./world, its gamerules and scoreboard. No blocks or physics: an explosion is only printed.
package net.minecraft.world;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class World {
	public boolean field_72995_K = false;
	public final MinecraftServer server;
	public final Map<String, String> gameRules = new HashMap<>();
	private final WorldInfo worldInfo;
	private final ISaveHandler saveHandler;
	private final Scoreboard scoreboard = new Scoreboard();

	public World(MinecraftServer server, String name, File directory) {
		this.server = server;
		this.worldInfo = new WorldInfo(name);
		this.saveHandler = () -> directory;
		gameRules.put("keepInventory", "false");
	}

	public WorldInfo func_72912_H() { return worldInfo; }

	public ISaveHandler func_72860_G() { return saveHandler; }

	public Scoreboard getScoreboard() { return scoreboard; }

	/**
	 * Ignores the entity and damagesTerrain arguments, which Minecraft uses for the damage source
	 * and for breaking blocks.
	 */
	public Explosion func_72876_a(Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) {
		Explosion explosion = new Explosion(strength, x, y, z);
		System.out.println("Explosion of " + explosion);
		return explosion;
	}
}
