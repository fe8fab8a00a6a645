// Stand-in for Forge's FMLServerStartingEvent: the server being started, where mods add commands.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() { return server; }

	public void registerServerCommand(ICommand command) { server.func_71187_D().registerCommand(command); }
}
