package com.alsavia.narutoorigin.coremod;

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
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps every player's origin in one map keyed "name:worldName", mirrored to
 * NarutoOrigins/playerData.json under the working directory. One instance is made by the mod and
 * shared.
 */
public class PlayerDataManager {
    private static final File DATA_DIR = new File("NarutoOrigins");
    private static final File DATA_FILE = new File(DATA_DIR, "playerData.json");

    private final Map<String, PlayerData> playerDataMap = new HashMap<>();

    public PlayerDataManager() {
        loadPlayerData();
    }

    /**
     * Returns the stored entry, or a new unsaved one for that name and world. Never null.
     */
    public PlayerData getPlayerData(String playerName, String worldName) {
        PlayerData playerData = playerDataMap.get(playerName + ":" + worldName);
        if (playerData == null) {
            playerData = new PlayerData(playerName, worldName);
        }
        return playerData;
    }

    /**
     * Stores the entry under its key and rewrites the whole file.
     */
    public void savePlayerData(PlayerData playerData) {
        playerDataMap.put(playerData.getPlayerName() + ":" + playerData.getWorldName(), playerData);
        savePlayerDataToFile();
    }

    /**
     * The live map: changes made to it are written by the next savePlayerDataToFile.
     */
    public Map<String, PlayerData> getPlayerDataMap() {
        return playerDataMap;
    }

    public void savePlayerDataToFile() {
        if (!DATA_DIR.exists()) {
            DATA_DIR.mkdirs();
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try (Writer writer = new FileWriter(DATA_FILE)) {
            gson.toJson(playerDataMap, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the map's content with the file's. Without a file the map is left empty.
     */
    public void loadPlayerData() {
        playerDataMap.clear();
        if (!DATA_FILE.exists()) {
            return;
        }

        try (Reader reader = new FileReader(DATA_FILE)) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, PlayerData>>() {}.getType();
            Map<String, PlayerData> loadedData = gson.fromJson(reader, type);
            // An empty file yields null and loads nothing.
            if (loadedData != null) {
                playerDataMap.putAll(loadedData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
