// Stand-in for Forge's ServerChatEvent: a player's chat line before it goes to everyone.
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Has no getUsername, which Forge's event takes from the player's name.
 */
public class ServerChatEvent extends Event {
	private final EntityPlayerMP player;
	private final String message;
	private ITextComponent component;

	public ServerChatEvent(EntityPlayerMP player, String message, ITextComponent component) {
		this.player = player;
		this.message = message;
		this.component = component;
	}

	public EntityPlayerMP getPlayer() { return player; }

	public String getMessage() { return message; }

	public ITextComponent getComponent() { return component; }

	public void setComponent(ITextComponent component) { this.component = component; }
}
