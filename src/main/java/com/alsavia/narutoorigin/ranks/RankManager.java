/*
 * Holds rank definitions and each player's assigned prefix and suffix keys in two public static
 * maps, read from and written to JSON files in an OriginsRanks folder under the working directory.
 * loadRanks must run before the maps are saved, because saveRanks overwrites both files with
 * whatever the maps hold at that moment. Other code reads the maps directly, and getEffectiveRank
 * resolves one governing rank per player from them.
 */
package com.alsavia.narutoorigin.ranks;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;

public class RankManager {
	private static final Gson gson = new Gson();
	private static final File dir = new File("OriginsRanks");
	private static final File ranksFile = new File(dir, "ranks.json");
	private static final File playerRanksFile = new File(dir, "playerRanks.json");

	/**
	 * Keyed by rank id, the same strings that PlayerRankData stores as prefix and suffix.
	 */
	public static HashMap<String, RankBridalia> ranks = new HashMap<>();
	/**
	 * Keyed by the value of the player's func_70005_c_, which is what every lookup in this package
	 * uses.
	 */
	public static HashMap<String, PlayerRankData> playerRanks = new HashMap<>();

	/**
	 * Creates missing files empty. Gson returns null for an empty file, so the null checks below
	 * reset both maps to empty. Malformed JSON is thrown.
	 */
	public static void loadRanks() {
		try {
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (!ranksFile.exists()) {
				ranksFile.createNewFile();
			}
			if (!playerRanksFile.exists()) {
				playerRanksFile.createNewFile();
			}

			try (FileReader rankReader = new FileReader(ranksFile);
					FileReader playerRankReader = new FileReader(playerRanksFile)) {
				ranks = gson.fromJson(rankReader, new TypeToken<HashMap<String, RankBridalia>>() {
				}.getType());
				playerRanks = gson.fromJson(playerRankReader, new TypeToken<HashMap<String, PlayerRankData>>() {
				}.getType());
			}

			if (ranks == null) {
				ranks = new HashMap<>();
			}
			if (playerRanks == null) {
				playerRanks = new HashMap<>();
			}
		} catch (Exception e) {
			// A file that cannot be read stops the start, so no later save overwrites the ranks it
			// holds.
			throw new IllegalStateException("Could not load the ranks from " + dir, e);
		}
	}

	public static void saveRanks() {
		try {
			// Each FileWriter truncates its file at once, and both files are fully rewritten from
			// the maps. An error is only printed, and the maps in memory stay as they were.
			FileWriter rankWriter = new FileWriter(ranksFile);
			FileWriter playerRankWriter = new FileWriter(playerRanksFile);
			gson.toJson(ranks, rankWriter);
			gson.toJson(playerRanks, playerRankWriter);
			rankWriter.close();
			playerRankWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The prefix rank beats the suffix rank. A key missing from ranks is skipped, so a stale
	 * prefix falls through to the suffix. Returns null when the player has no entry or neither key
	 * is known.
	 */
	public static RankBridalia getEffectiveRank(EntityPlayer player) {
		PlayerRankData data = playerRanks.get(player.func_70005_c_());
		if (data != null) {
			if (data.getPrefix() != null && ranks.containsKey(data.getPrefix())) {
				return ranks.get(data.getPrefix());
			} else if (data.getSuffix() != null && ranks.containsKey(data.getSuffix())) {
				return ranks.get(data.getSuffix());
			}
		}
		return null;
	}
}
