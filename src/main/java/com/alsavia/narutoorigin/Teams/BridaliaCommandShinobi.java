/*
 * Parses the /shinobi command and turns each subcommand into calls on BridaliaTeamsRegistry,
 * sending every result back to the issuing player as chat text. The execute override checks that
 * the sender is a player and that enough arguments were given, then passes the player and the raw
 * arguments to one private handler per subcommand. Handlers that change state look up the player's
 * current team through getTeamForPlayer and check leadership or membership. They then call
 * registry methods that write the team file themselves, except changePrivacy, which mutates the
 * team object and saves explicitly. The tab-completion override offers subcommand names, team
 * names, online player names or privacy words, depending on the argument position.
 */
package com.alsavia.narutoorigin.Teams;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

/**
 * Handles /shinobi. Every subcommand works on the shared static state in BridaliaTeamsRegistry, where
 * team and player names are matched exactly.
 */
public class BridaliaCommandShinobi extends CommandBase {

	@Override
	public String func_71517_b() { return "shinobi"; }

	@Override
	public String func_71518_a(ICommandSender sender) { return "/shinobi <create|join|leave|list|delete|approve|privacy|members|kick> [arguments]"; }

	/**
	 * Every sender passes this check, so non-player senders are turned away inside the execute
	 * method instead.
	 */
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { return true; }

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws WrongUsageException
	{
		// Check if the sender is a player
		if (!(sender instanceof EntityPlayerMP)) { sender.func_145747_a(new TextComponentString("This command can only be used by players.")); return; }

		EntityPlayerMP player = (EntityPlayerMP) sender;

		// With no arguments the full usage text is thrown, so the switch below never reads a
		// missing args[0].
		if (args.length < 1) { throw new WrongUsageException(func_71518_a(sender)); }

		// Subcommand names are matched case-sensitively, so "/shinobi Create" reaches the default
		// branch and throws the usage text.
		switch (args[0]) {
			case "create":
				// Arguments past the third are ignored: for "/shinobi create Leaf private extra"
				// the team is Leaf and the privacy is private.
				if (args.length < 3) throw new WrongUsageException("/shinobi create <TeamName> <public|private>");

				createTeam(player, args[1], args[2]);
				break;
			case "join":
				if (args.length < 2) throw new WrongUsageException("/shinobi join <TeamName>");

				joinTeam(player, args[1]);
				break;
			case "leave":
				leaveTeam(player);
				break;
			case "list":
				listTeams(player);
				break;
			case "delete":
				if (args.length < 2) throw new WrongUsageException("/shinobi delete <TeamName>");

				deleteTeam(player, args[1]);
				break;
			case "approve":
				if (args.length < 2) throw new WrongUsageException("/shinobi approve <PlayerName>");

				approveJoinRequest(player, args[1]);
				break;
			case "privacy":
				if (args.length < 2) throw new WrongUsageException("/shinobi privacy <public|private>");

				changePrivacy(player, args[1]);
				break;
			case "members":
				if (args.length < 2) throw new WrongUsageException("/shinobi members <TeamName>");

				listMembers(player, args[1]);
				break;
			case "kick":
				if (args.length < 2) throw new WrongUsageException("/shinobi kick <PlayerName>");

				kickMember(player, args[1]);
				break;
			default:
				throw new WrongUsageException(func_71518_a(sender));
		}
	}

	// Command functions

	private void createTeam(EntityPlayerMP player, String teamName, String privacy)
	{
		// A player may belong to one team only, so anyone already listed as a member of any team
		// is refused before the name check.
		if (BridaliaTeamsRegistry.getTeamForPlayer(player.func_70005_c_()) != null)
		{
			player.func_145747_a(new TextComponentString("You are already in a team."));
			return;
		}

		// The registry silently ignores duplicate names, so report it here
		if (BridaliaTeamsRegistry.getTeam(teamName) != null)
		{
			player.func_145747_a(new TextComponentString("A team with that name already exists."));
			return;
		}

		// Only "public", in any letter case, makes a public team; every other word, including a
		// typo such as "pubic", gives a private one.
		boolean isPublic = privacy.equalsIgnoreCase("public");
		BridaliaTeamsRegistry.createTeam(teamName, player.func_70005_c_(), isPublic);
		player.func_145747_a(new TextComponentString("Team '" + teamName + "' has been created as " + (isPublic ? "public." : "private.")));
	}

	private void joinTeam(EntityPlayerMP player, String teamName) {
		if (BridaliaTeamsRegistry.getTeamForPlayer(player.func_70005_c_()) != null) {
			player.func_145747_a(new TextComponentString("You are already in a team."));
			return;
		}

		BridaliaTeam team = BridaliaTeamsRegistry.getTeam(teamName);
		if (team == null) {
			player.func_145747_a(new TextComponentString("Team not found."));
			return;
		}

		// A public team takes the player at once, while a private one only gets a chat message to
		// its leader, and membership then comes from the leader running approve.
		if (team.isPublic()) {
			// Public team: Allow the player to join directly
			BridaliaTeamsRegistry.addPlayerToTeam(team.getName(), player.func_70005_c_());
			player.func_145747_a(new TextComponentString("You have joined the public team '" + teamName + "'."));
		} else {
			// Private team: Notify leader and require approval
			EntityPlayerMP leader = player.func_184102_h().func_184103_al().func_152612_a(team.getLeader());
			if (leader != null) {
				leader.func_145747_a(new TextComponentString(player.func_70005_c_() + " wants to join your team '" + teamName + "'. Use /shinobi approve " + player.func_70005_c_() + " to approve."));
				player.func_145747_a(new TextComponentString("Join request sent to the team leader."));
			} else {
				player.func_145747_a(new TextComponentString("The team leader is offline. You cannot join this team right now."));
			}
		}
	}

	private void leaveTeam(EntityPlayerMP player)
	{
		BridaliaTeam team = BridaliaTeamsRegistry.getTeamForPlayer(player.func_70005_c_());
		if (team == null)
		{
			player.func_145747_a(new TextComponentString("You are not in a team."));
			return;
		}

		// Leaders are refused here; their way out is deleting the team, which removes it from the
		// registry together with its member list.
		if (team.isLeader(player.func_70005_c_()))
		{
			player.func_145747_a(new TextComponentString("You are the leader and cannot leave. Use /shinobi delete <TeamName> to delete the team."));
			return;
		}

		BridaliaTeamsRegistry.removePlayerFromTeam(team.getName(), player.func_70005_c_());
		player.func_145747_a(new TextComponentString("You have left the team '" + team.getName() + "'."));
	}

	private void listTeams(EntityPlayerMP player)
	{
		StringBuilder sb = new StringBuilder("Available teams:");
		for (BridaliaTeam team : BridaliaTeamsRegistry.getAllTeams())
		{
			// Teams come from the values of a HashMap, so the listing order is not fixed; with no
			// teams the reply is just the header line.
			sb.append("\n- ").append(team.getName()).append(" (").append(team.getMembers().size()).append(" members, ").append(team.isPublic() ? "public" : "private").append(")");
		}
		player.func_145747_a(new TextComponentString(sb.toString()));
	}

	private void deleteTeam(EntityPlayerMP player, String teamName) {
		// Get the team by name
		BridaliaTeam team = BridaliaTeamsRegistry.getTeam(teamName);
		if (team == null) {
			player.func_145747_a(new TextComponentString("Team not found."));
			return;
		}

		// Leadership is checked on the named team itself, not on the caller's own team, and the
		// name must match exactly.
		if (team.isLeader(player.func_70005_c_())) {
			BridaliaTeamsRegistry.deleteTeam(teamName);
			player.func_145747_a(new TextComponentString("Team '" + teamName + "' has been deleted."));
		} else {
			player.func_145747_a(new TextComponentString("Only the team leader or an admin can delete the team."));
		}
	}

	private void approveJoinRequest(EntityPlayerMP leader, String playerName)
	{
		BridaliaTeam team = BridaliaTeamsRegistry.getTeamForPlayer(leader.func_70005_c_());
		// Both conditions are needed: a plain member has a team but fails isLeader, and gets the
		// same reply as someone with no team.
		if (team == null || !team.isLeader(leader.func_70005_c_()))
		{
			leader.func_145747_a(new TextComponentString("You are not the leader of a team."));
			return;
		}

		// The target must be online, because the player object is fetched by name from the online
		// player list; an offline name gets the not-found reply.
		EntityPlayerMP player = leader.func_184102_h().func_184103_al().func_152612_a(playerName);
		if (player == null)
		{
			leader.func_145747_a(new TextComponentString("Player not found or offline."));
			return;
		}

		// A player may be in only one team.
		if (BridaliaTeamsRegistry.getTeamForPlayer(player.func_70005_c_()) != null)
		{
			leader.func_145747_a(new TextComponentString(player.func_70005_c_() + " is already in a team."));
			return;
		}

		BridaliaTeamsRegistry.addPlayerToTeam(team.getName(), player.func_70005_c_());
		leader.func_145747_a(new TextComponentString(player.func_70005_c_() + " has been added to your team."));
		player.func_145747_a(new TextComponentString("You have been added to the team '" + team.getName() + "'."));
	}

	private void changePrivacy(EntityPlayerMP leader, String privacy) {
		// Check if the player is the leader of a team
		BridaliaTeam team = BridaliaTeamsRegistry.getTeamForPlayer(leader.func_70005_c_());
		if (team == null || !team.isLeader(leader.func_70005_c_())) {
			leader.func_145747_a(new TextComponentString("You are not the leader of a team."));
			return;
		}

		// Update privacy setting
		boolean isPublic = privacy.equalsIgnoreCase("public");
		// The registry hands out the same object it stores in its map, so this change is live at
		// once, and the saveTeams call after it writes it to the team file.
		team.setPublic(isPublic);

		// Save changes to the registry
		BridaliaTeamsRegistry.saveTeams();

		// Notify the leader
		leader.func_145747_a(new TextComponentString("Your team '" + team.getName() + "' is now " + (isPublic ? "public." : "private.")));
	}

	private void listMembers(EntityPlayerMP player, String teamName) {
		// Retrieve the team by name
		BridaliaTeam team = BridaliaTeamsRegistry.getTeam(teamName);
		if (team == null) {
			// The lookup is exact, so "leaf" does not find a team named "Leaf", and the reply
			// echoes the name as typed.
			player.func_145747_a(new TextComponentString("Team not found: " + teamName));
			return;
		}

		// Build the list of members
		StringBuilder sb = new StringBuilder("Members of team '" + teamName + "':");
		for (String member : team.getMembers()) {
			sb.append("\n- ").append(member);
		}

		// Send the list to the player
		player.func_145747_a(new TextComponentString(sb.toString()));
	}

	private void kickMember(EntityPlayerMP leader, String playerName) {
		// Check if the command issuer is a leader of a team
		BridaliaTeam team = BridaliaTeamsRegistry.getTeamForPlayer(leader.func_70005_c_());
		// A plain member and a player with no team both get this reply, since both fail one of the
		// two conditions.
		if (team == null || !team.isLeader(leader.func_70005_c_())) {
			leader.func_145747_a(new TextComponentString("You are not the leader of a team."));
			return;
		}

		// Check if the target player is in the team
		if (!team.getMembers().contains(playerName)) {
			leader.func_145747_a(new TextComponentString("Player is not in your team."));
			return;
		}

		// Prevent the leader from kicking themselves
		if (team.isLeader(playerName)) {
			// The leader's own name gets this far only because it passed the membership check
			// above, so it is stopped here, and the leader's exit is deleting the team.
			leader.func_145747_a(new TextComponentString("You cannot kick yourself. Use /shinobi delete <TeamName> to delete the team."));
			return;
		}

		// Remove the player from the team
		BridaliaTeamsRegistry.removePlayerFromTeam(team.getName(), playerName);
		leader.func_145747_a(new TextComponentString("Player '" + playerName + "' has been kicked from the team."));
	}

	// Tab completion

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos)
	{
		// The first argument completes to the nine subcommand names.
		if (args.length == 1) return func_71530_a(args, "create", "join", "leave", "list", "delete", "approve", "privacy", "members", "kick");
		else if (args.length == 2)
		{
			switch (args[0])
			{
				case "join": case "delete": case "members":
					// Team names are offered only for subcommands that take an existing team;
					// "create" gets nothing at this position, because a new team name is free
					// text.
					return func_71530_a(args, BridaliaTeamsRegistry.getAllTeams().stream().map(BridaliaTeam::getName).toArray(String[]::new));
				case "approve": case "kick":
					// Online player names are offered for approve and kick, although kick needs a
					// member of the caller's team.
					return func_71530_a(args, server.func_71213_z());
				case "privacy":
					return func_71530_a(args, "public", "private");
			}
		} else if (args.length == 3) { if (args[0].equals("create")) { return func_71530_a(args, "public", "private"); } }

		// Reached for every other case: an unlisted subcommand at position two, a third argument
		// after anything but create, and four or more arguments.
		return Collections.emptyList();
	}
}
