// Stand-in for Minecraft 1.12.2's NetHandlerPlayServer: a player's connection; disconnecting logs the player out.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class NetHandlerPlayServer {
	private final EntityPlayerMP player;

	public NetHandlerPlayServer(EntityPlayerMP player) {
		this.player = player;
	}

	public void func_194028_b(ITextComponent reason) {
		System.out.println(player.func_70005_c_() + " was disconnected: " + reason.getFormattedText());
		player.server.func_184103_al().logout(player);
	}
}
