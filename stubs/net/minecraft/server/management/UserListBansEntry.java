// Stand-in for Minecraft 1.12.2's UserListBansEntry: a ban of one profile, permanent when it has no end.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.Date;

public class UserListBansEntry {
	final GameProfile profile;
	private final Date expires;
	final String reason;

	public UserListBansEntry(GameProfile profile, Date created, String source, Date expires, String reason) {
		this.profile = profile;
		this.expires = expires;
		this.reason = reason;
	}

	boolean hasExpired() { return expires != null && expires.before(new Date()); }
}
