/*
 * Server command showChakra that finds an online player by name and tells the sender that player's
 * current and maximum chakra from the Chakra pathway. Permission goes through the sender's
 * func_70003_b with level 2 and the command name. Tab completion offers the server's func_71213_z
 * names for the first argument only.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.narutomod.Chakra;

public class ChakraTrackerBridalia extends CommandBase {
	@Override
	public String func_71517_b() {
		return "showChakra";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/showChakra <player>";
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return sender.func_70003_b(2, func_71517_b());
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
		// Zero arguments or more than one both produce the usage message and stop.
		if (args.length != 1) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: /showChakra <player>"));
			return;
		}

		String playerName = args[0];
		EntityPlayer targetPlayer = server.func_184103_al().func_152612_a(playerName);

		// A name that matches no player gets a red error reply and nothing else runs.
		if (targetPlayer == null) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found: " + playerName));
			return;
		}

		// Retrieve chakra data from NM's Chakra system
		double chakra = Chakra.pathway(targetPlayer).getAmount();
		double maxChakra = Chakra.pathway(targetPlayer).getMax();

		// Both values print with two decimals; for example, 123.456 and 500 appear as 123.46 /
		// 500.00.
		sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Player " + playerName + "'s Chakra: "
				+ TextFormatting.AQUA + String.format("%.2f / %.2f", chakra, maxChakra)));
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
			BlockPos targetPos) {
		if (args.length == 1) {
			return func_71530_a(args, server.func_71213_z());
		}
		// Beyond the first argument, completion defers to the base class.
		return super.func_184883_a(server, sender, args, targetPos);
	}
}
