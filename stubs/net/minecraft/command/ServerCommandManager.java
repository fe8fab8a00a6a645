// Stand-in for Minecraft 1.12.2's ServerCommandManager: finds, checks and runs commands, with the two vanilla commands the mod runs (advancement grant, gamerule).
package net.minecraft.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class ServerCommandManager implements ICommandManager {
	private final MinecraftServer server;
	private final Map<String, ICommand> commands = new LinkedHashMap<>();

	public ServerCommandManager(MinecraftServer server) {
		this.server = server;
		// The game registers every built-in command; this stub has only these two.
		registerCommand(new CommandAdvancement());
		registerCommand(new CommandGameRule());
	}

	public void registerCommand(ICommand command) {
		commands.put(command.func_71517_b(), command);
		for (String alias : command.func_71514_a()) commands.put(alias, command);
	}

	@Override
	public synchronized int func_71556_a(ICommandSender sender, String rawCommand) {
		String line = rawCommand.trim();
		if (line.startsWith("/")) line = line.substring(1);
		// Arguments are passed through unchanged; the game expands selectors such as @p and runs
		// the command once for each matching entity.
		String[] words = line.split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		ICommand command = commands.get(words[0]);
		if (command == null) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Unknown command: " + words[0]));
			return 0;
		}
		if (!command.func_184882_a(server, sender)) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You do not have permission to use this command."));
			return 0;
		}
		if (MinecraftForge.EVENT_BUS.post(new CommandEvent(command, sender, args))) return 0;
		try {
			command.func_184881_a(server, sender, args);
			return 1;
		} catch (CommandException e) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + e.getMessage()));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "An unknown error occurred while attempting to perform this command"));
		}
		return 0;
	}

	/** advancement grant <player> only|from <id>: "from" takes the advancement and all below it. */
	private static class CommandAdvancement extends CommandBase {
		@Override
		public String func_71517_b() { return "advancement"; }

		@Override
		public int func_82362_a() { return 2; }

		@Override
		public String func_71518_a(ICommandSender sender) { return "/advancement grant <player> only|from <advancement>"; }

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			// The game also accepts everything, through and until, and a criterion after only;
			// this stub accepts only and from.
			if (args.length != 4 || !args[0].equals("grant") || !(args[2].equals("only") || args[2].equals("from"))) throw new WrongUsageException(func_71518_a(sender));
			EntityPlayerMP player = server.func_184103_al().func_152612_a(args[1]);
			if (player == null) throw new CommandException("Player not found: " + args[1]);
			Advancement advancement = server.func_191949_aK().func_192778_a(new ResourceLocation(args[3]));
			if (advancement == null) throw new CommandException("No advancement with the id " + args[3]);
			grant(player, advancement, args[2].equals("from"));
			sender.func_145747_a(new TextComponentString("Granted " + advancement.getId() + " to " + player.func_70005_c_()));
		}

		private void grant(EntityPlayerMP player, Advancement advancement, boolean withChildren) {
			for (String criterion : advancement.getCriteria()) player.func_192039_O().func_192750_a(advancement, criterion);
			if (withChildren) {
				for (Advancement child : advancement.getChildren()) grant(player, child, true);
			}
		}
	}

	/** gamerule <rule> [value]: sets a known rule or prints its value. */
	private static class CommandGameRule extends CommandBase {
		@Override
		public String func_71517_b() { return "gamerule"; }

		@Override
		public int func_82362_a() { return 2; }

		@Override
		public String func_71518_a(ICommandSender sender) { return "/gamerule <rule> [value]"; }

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
			if (args.length < 1) throw new WrongUsageException(func_71518_a(sender));
			World world = server.func_71218_a(0);
			if (!world.gameRules.containsKey(args[0])) throw new CommandException("No game rule called '" + args[0] + "' is available");
			if (args.length == 1) {
				sender.func_145747_a(new TextComponentString(args[0] + " = " + world.gameRules.get(args[0])));
			} else {
				// The game accepts only true or false for boolean rules; this stub stores any
				// value.
				world.gameRules.put(args[0], args[1]);
				sender.func_145747_a(new TextComponentString("Game rule " + args[0] + " has been updated to " + args[1]));
			}
		}
	}
}
