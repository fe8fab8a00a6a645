// Stand-in for Forge's PlayerEvent: an event about a player; NameFormat builds the shown name.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player) {
		super(player);
		this.entityPlayer = player;
	}

	public EntityPlayer getEntityPlayer() { return entityPlayer; }

	public static class NameFormat extends PlayerEvent {
		private String displayname;

		/**
		 * Keeps no separate username, unlike Forge's NameFormat, which also offers getUsername().
		 */
		public NameFormat(EntityPlayer player, String username) {
			super(player);
			this.displayname = username;
		}

		public String getDisplayname() { return displayname; }

		public void setDisplayname(String displayname) { this.displayname = displayname; }
	}
}
