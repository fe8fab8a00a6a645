// Stand-in for Minecraft 1.12.2's Scoreboard: its teams, a player in at most one of them.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, ScorePlayerTeam> teams = new LinkedHashMap<>();

	public ScorePlayerTeam func_96508_e(String name) { return teams.get(name); }

	/**
	 * Unlike Minecraft, names over 16 characters are accepted and no listener hears of the new
	 * team.
	 */
	public ScorePlayerTeam func_96527_f(String name) {
		if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
		ScorePlayerTeam team = new ScorePlayerTeam(name);
		teams.put(name, team);
		return team;
	}

	public boolean func_151392_a(String player, String teamName) {
		ScorePlayerTeam team = teams.get(teamName);
		if (team == null) return false;
		ScorePlayerTeam current = getPlayersTeam(player);
		if (current != null) func_96512_b(player, current);
		return team.members.add(player);
	}

	public void func_96512_b(String player, ScorePlayerTeam team) {
		if (!team.members.remove(player)) throw new IllegalStateException("Player is either on another team or not on any team.");
	}

	public Collection<ScorePlayerTeam> func_96525_g() { return teams.values(); }

	public ScorePlayerTeam getPlayersTeam(String player) {
		for (ScorePlayerTeam team : teams.values()) {
			if (team.members.contains(player)) return team;
		}
		return null;
	}
}
