package com.alsavia.narutoorigin.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static settings read once at preInit from config/naruto_origins.json under the working
 * directory. A missing file is written with the defaults.
 */
public class NarutoOriginsConfig {
    private static final String FILE_PATH = "config/naruto_origins.json";

    /**
     * When false, /iamhim refuses everyone.
     */
    public static boolean allowCheatClan = true;

    /**
     * Lower-case clan name to "itemId [amount [meta]] [nbt];...", read by /giveClanItems.
     */
    public static Map<String, String> clanItems = new HashMap<>();

    /**
     * Lower-case KKG name to the advancement granted for it and an optional item.
     */
    public static Map<String, KKGMapping> kkgMappings = defaultKkgMappings();

    public static class KKGMapping {
        public String advancementId;
        public String itemId;

        public KKGMapping(String advancementId, String itemId) {
            this.advancementId = advancementId;
            this.itemId = itemId;
        }
    }

    /**
     * JSON shape of the file, with keys taken from these field names.
     */
    private static class ConfigData {
        boolean allowCheatClan = true;
        Map<String, String> clanItems = new HashMap<>();
        Map<String, KKGMapping> kkgMappings = defaultKkgMappings();
    }

    public static void load() {
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            System.out.println("[NarutoOrigin] Config file not found. Creating default file...");
            File configDir = file.getParentFile();
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            save(new ConfigData());
            return;
        }

        try (Reader reader = new FileReader(file)) {
            ConfigData data = new Gson().fromJson(reader, ConfigData.class);
            // An empty file yields null and keeps the defaults.
            if (data != null) {
                allowCheatClan = data.allowCheatClan;
                clanItems = data.clanItems;
                kkgMappings = data.kkgMappings;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void save(ConfigData data) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try (Writer writer = new FileWriter(FILE_PATH)) {
            gson.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Map<String, KKGMapping> defaultKkgMappings() {
        Map<String, KKGMapping> mappings = new LinkedHashMap<>();
        mappings.put("wood", new KKGMapping("narutomod:mokuton_acquired", ""));
        mappings.put("ice", new KKGMapping("narutomod:hyoton_acquired", ""));
        mappings.put("lava", new KKGMapping("narutomod:yooton_acquired", ""));
        mappings.put("boil", new KKGMapping("narutomod:futton_acquired", ""));
        mappings.put("explosion", new KKGMapping("narutomod:bakuton_acquired", ""));
        mappings.put("magnet", new KKGMapping("narutomod:jiton_acquired", ""));
        mappings.put("scorch", new KKGMapping("narutomod:shakuton_acquired", ""));
        mappings.put("storm", new KKGMapping("narutomod:ranton_acquired", ""));
        mappings.put("dust", new KKGMapping("narutomod:kekkei_tota_awakened", ""));
        mappings.put("bone", new KKGMapping("narutomod:shikotsumyaku_acquired", ""));
        return mappings;
    }
}
