// Stand-in for Minecraft 1.12.2's UserListBans: the banned profiles; an entry past its end no longer counts.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UserListBans {
	private final Map<UUID, UserListBansEntry> entries = new HashMap<>();

	public void func_152687_a(UserListBansEntry entry) { entries.put(entry.profile.getId(), entry); }

	public void func_152684_c(GameProfile profile) { entries.remove(profile.getId()); }

	/** The reason the profile is banned, or null when it is not (an expired entry is dropped). */
	public String getBanReason(GameProfile profile) {
		entries.values().removeIf(UserListBansEntry::hasExpired);
		UserListBansEntry entry = entries.get(profile.getId());
		return entry == null ? null : entry.reason;
	}
}
