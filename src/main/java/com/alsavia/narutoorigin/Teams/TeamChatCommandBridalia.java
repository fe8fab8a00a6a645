package com.alsavia.narutoorigin.Teams;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Sends a formatted message to the online members of the sender's team only.
 */
public class TeamChatCommandBridalia extends CommandBase {
	@Override
	public String func_71517_b() {
		return "tchat";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/tchat <message>";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
		// Ensure the sender is a player
		if (!(sender instanceof EntityPlayerMP)) {
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "This command can only be used by players."));
			return;
		}

		EntityPlayerMP player = (EntityPlayerMP) sender;

		// Check if the player is in a team
		BridaliaTeam team = BridaliaTeamsRegistry.getTeamForPlayer(player.func_70005_c_());
		// Membership is checked before arguments, so a player without a team is told they are not
		// in a team even when no message is given.
		if (team == null) {
			player.func_145747_a(new TextComponentString(TextFormatting.RED + "You are not in a team."));
			return;
		}

		// Check if the command has arguments
		if (args.length == 0) {
			player.func_145747_a(new TextComponentString(TextFormatting.RED + "Usage: /tchat <message>"));
			return;
		}

		// Construct the message
		String message = String.join(" ", args); // Combine all arguments into a single string
		String rank = team.isLeader(player.func_70005_c_()) ? "Teamleader" : "Member";
		// For example, the leader Alex typing "hi" shows "[Teamleader] Alex: hi".
		String formattedMessage = String.format("%s[%s%s%s] %s%s: %s",
				TextFormatting.BLUE, TextFormatting.BOLD, rank, TextFormatting.RESET,
				TextFormatting.AQUA, player.func_70005_c_(), message);

		// Send the message to all team members
		for (String memberName : team.getMembers()) {
			// The sender is a member, so they see their own message too. Offline members are
			// skipped and never get the message later.
			EntityPlayerMP member = server.func_184103_al().func_152612_a(memberName);
			if (member != null) member.func_145747_a(new TextComponentString(formattedMessage));
		}
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		// Allow all players to use the command
		return true;
	}
}
