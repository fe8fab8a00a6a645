/*
 * Defines the /viewInv server command, which lets a permitted player open another online player's
 * inventory. The execute method needs one argument naming an online player, then passes the
 * target's field_71071_by to the sender's func_71007_a. A console or other non-player sender only
 * gets a message. Tab completion offers online names for the first argument, and both the
 * permission check and the reported level use level 2.
 */
package com.alsavia.narutoorigin.viewinv;

import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class CommandViewInv extends CommandBase {

	@Override
	public String func_71517_b() {
		return "viewInv";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/viewInv <player>";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// Only args[0] is read, so any extra arguments are ignored.
		if (args.length < 1) {
			throw new CommandException("Usage: /viewInv <player>");
		}

		// An unknown or offline name yields null, which becomes a CommandException reported to the
		// sender.
		EntityPlayerMP targetPlayer = server.func_184103_al().func_152612_a(args[0]);
		if (targetPlayer == null) {
			throw new CommandException("Player not found.");
		}

		if (sender instanceof EntityPlayerMP) {
			EntityPlayerMP senderPlayer = (EntityPlayerMP) sender;
			senderPlayer.func_71007_a(targetPlayer.field_71071_by);
		} else {
			sender.func_145747_a(new TextComponentString("This command can only be executed by a player."));
		}
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args,
			BlockPos targetPos) {
		// Only the first argument position gets suggestions, filtered from func_71213_z by what
		// has been typed; later positions get an empty list.
		if (args.length == 1) {
			return func_71530_a(args, server.func_71213_z());
		}
		return Collections.emptyList();
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return sender.func_70003_b(2, this.func_71517_b()); // Requires op permission level 2
	}

	@Override
	public int func_82362_a() {
		return 2; // Permission level required to use this command
	}
}
