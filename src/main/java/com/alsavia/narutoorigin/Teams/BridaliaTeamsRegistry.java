package com.alsavia.narutoorigin.Teams;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/**
 * A static store shared by the whole process. Every mutator rewrites the whole teams.json at once.
 * If initialize has not run, saving is skipped and changes stay in memory only.
 */
public class BridaliaTeamsRegistry
{
	private static String filePath;

	/**
	 * Keyed by team name, case-sensitive. A player's team is found by scanning the values, not
	 * through a separate index.
	 */
	private static final Map<String, BridaliaTeam> teams = new HashMap<>();

	/** Initializes the TeamRegistry with the server's world directory. */
	public static void initialize(MinecraftServer server)
	{
		// Use func_75765_b to get the world directory
		File worldDirectory = server.func_71218_a(0).func_72860_G().func_75765_b();
		File narutoOriginsDir = new File(worldDirectory, "NarutoOrigins/Teams");

		if (!narutoOriginsDir.exists()) narutoOriginsDir.mkdirs();

		// This gives NarutoOrigins/Teams/teams.json inside the world directory.
		filePath = Paths.get(narutoOriginsDir.getPath(), "teams.json").toString();
		// Teams of a world loaded before in this process are dropped, so they are not saved into
		// this world's file.
		teams.clear();
		loadTeams();
	}

	/** Loads teams from the JSON file. */
	public static void loadTeams()
	{
		File file = new File(filePath);
		// A missing file leaves the registry empty, and the first save creates the file.
		if (!file.exists())
		{
			System.out.println("[BridaliaTeamsRegistry] No existing team file found. A new file will be created.");
			return;
		}

		try (Reader reader = new FileReader(file))
		{
			Gson gson = new Gson();
			Type type = new TypeToken<Map<String, BridaliaTeam>>() {}.getType();
			Map<String, BridaliaTeam> loadedTeams = gson.fromJson(reader, type);
			// Loaded teams are merged into the current map instead of replacing it, so entries
			// already in memory survive a reload. An empty file yields null and loads nothing.
			if (loadedTeams != null) { teams.putAll(loadedTeams); }
		}
		catch (IOException e) { e.printStackTrace(); }
	}

	/** Saves the current teams registry to the JSON file. */
	public static void saveTeams()
	{
		if (filePath == null)
		{
			System.out.println("[BridaliaTeamsRegistry] File path is not initialized. Cannot save teams.");
			return;
		}

		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		try (Writer writer = new FileWriter(filePath)) { gson.toJson(teams, writer); }
		catch (IOException e) { e.printStackTrace(); }
	}

	/** Creates a new team. */
	public static void createTeam(String teamName, String leaderName, boolean isPublic)
	{
		// A duplicate name does nothing, and nothing is saved.
		if (teams.containsKey(teamName)) return;
		teams.put(teamName, new BridaliaTeam(teamName, leaderName, isPublic));
		saveTeams();
	}

	/** Deletes a team. */
	public static void deleteTeam(String teamName)
	{
		if (teams.containsKey(teamName))
		{
			teams.remove(teamName);
			saveTeams();
		}
	}

	/** Adds a player to a team. */
	public static void addPlayerToTeam(String teamName, String playerName) {
		BridaliaTeam team = teams.get(teamName);
		if (team != null) {
			team.addMember(playerName);
			saveTeams(); // Ensure the change is saved
		}
	}

	/** Removes a player from a team. */
	public static void removePlayerFromTeam(String teamName, String playerName)
	{
		BridaliaTeam team = teams.get(teamName);
		if (team != null)
		{
			team.removeMember(playerName);
			saveTeams();
		}
	}

	/** Gets a team by a player's name. */
	public static BridaliaTeam getTeamForPlayer(String playerName)
	{
		// This scans every team. If a name were listed in two teams, the first one in HashMap
		// order would win.
		return teams.values().stream().filter(team -> team.getMembers().contains(playerName)).findFirst().orElse(null);
	}

	/** Gets a team by its name. */
	public static BridaliaTeam getTeam(String teamName) {
		return teams.get(teamName);
	}

	/** Gets all teams. */
	public static Collection<BridaliaTeam> getAllTeams() { return teams.values(); }
}
