/*
 * Keeps the tailed-beast names that are still unclaimed as a JSON array in
 * NarutoOrigins/TailedBeastAvailable.json under the world directory. The constructor builds that
 * path, writes nine default names if the file is absent, and then reads the file back into memory
 * with Gson. claimTailedBeast removes a name from the in-memory list and rewrites the whole file,
 * so each successful claim is persisted at once.
 */
package com.alsavia.narutoorigin.coremod;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class TailedBeastManager {
    private final String filePath;
    /**
     * Set by loadTailedBeasts from the file; on a first run it holds the defaults first and is
     * then replaced by what was just written.
     */
    private List<String> tailedBeasts;

    public TailedBeastManager(MinecraftServer server) {
        File worldDirectory = server.func_130014_f_().func_72860_G().func_75765_b();
        File narutoOriginsDir = new File(worldDirectory, "NarutoOrigins");
        if (!narutoOriginsDir.exists()) {
            narutoOriginsDir.mkdirs();
        }
        this.filePath = Paths.get(narutoOriginsDir.getPath(), "TailedBeastAvailable.json").toString();
        createTailedBeastFile();
        loadTailedBeasts();
    }

    /**
     * Writes only when the file is missing, so an existing file's contents are never replaced
     * here.
     */
    private void createTailedBeastFile() {
        File file = new File(filePath);
        if (!file.exists()) {
            tailedBeasts = new ArrayList<>(Arrays.asList(
                    "Shukaku", "Matatabi", "Isobu", "Son Goku", "Kokuo", "Saiken", "Chomei", "Gyuki", "Kurama"
            ));
            saveTailedBeasts();
        }
    }

    /**
     * An IOException is printed and swallowed, and the field keeps whatever value it held before.
     */
    private void loadTailedBeasts() {
        try (Reader reader = new FileReader(filePath)) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<String>>() {}.getType();
            tailedBeasts = gson.fromJson(reader, listType);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole array is rewritten from the current list, because FileWriter truncates the old
     * contents.
     */
    private void saveTailedBeasts() {
        try (Writer writer = new FileWriter(filePath)) {
            Gson gson = new Gson();
            gson.toJson(tailedBeasts, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching is exact and case-sensitive; claiming "Kurama" returns true once, and a second call
     * returns false because the name is gone.
     */
    public boolean claimTailedBeast(String tailedBeast) {
        if (tailedBeasts.contains(tailedBeast)) {
            tailedBeasts.remove(tailedBeast);
            saveTailedBeasts();
            return true;
        }
        return false;
    }

    /**
     * Returns a copy, so callers can't change the stored list through it.
     */
    public List<String> getAvailableTailedBeasts() {
        return new ArrayList<>(tailedBeasts);
    }

    public static void initialize(MinecraftServer server) {
        new TailedBeastManager(server);
    }
}
