// Stand-in for Minecraft 1.12.2's CommandBase: the defaults every command inherits.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
	public int func_82362_a() { return 4; }

	@Override
	public List<String> func_71514_a() { return Collections.emptyList(); }

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
		return Collections.emptyList();
	}

	@Override
	public boolean func_82358_a(String[] args, int index) { return false; }

	public static List<String> func_71530_a(String[] args, String... options) {
		return func_175762_a(args, Arrays.asList(options));
	}

	/**
	 * Unlike Minecraft, which tries each ResourceLocation option by its path alone when no whole
	 * name matches, this stub matches only the whole text, ignoring case.
	 */
	public static List<String> func_175762_a(String[] args, Collection<?> options) {
		String last = args[args.length - 1].toLowerCase();
		List<String> matches = new ArrayList<>();
		for (Object option : options) {
			if (String.valueOf(option).toLowerCase().startsWith(last)) matches.add(String.valueOf(option));
		}
		return matches;
	}
}
