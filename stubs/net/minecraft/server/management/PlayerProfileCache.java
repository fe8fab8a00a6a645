// Stand-in for Minecraft 1.12.2's PlayerProfileCache: the profiles of players who have joined, by name.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

public class PlayerProfileCache {
	private final Map<String, GameProfile> byName = new HashMap<>();

	public void addEntry(GameProfile profile) { byName.put(profile.getName().toLowerCase(), profile); }

	public GameProfile func_152655_a(String name) { return byName.get(name.toLowerCase()); }
}
