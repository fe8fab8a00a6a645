/*
 * Keeps a per-clan list of potion effects in one static map and mirrors it to a JSON file under
 * config/. loadFromJson reads the file as nested PotionEffectData records and turns each registry
 * name back into a Potion. If the file is absent, it fills the map with built-in defaults and
 * writes them out instead. setEffectsForClan and createDefaultConfig both end with saveToJson,
 * which rewrites the whole file from the map, so each change made through setEffectsForClan
 * reaches disk at once. Callers read through getEffectsForClan and getAllClans, which hand out the
 * map's own lists and key view rather than copies.
 */
package com.alsavia.narutoorigin.coremod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class ClanEffectRegistry {
	/**
	 * The path is relative, so it resolves against the process working directory. FileWriter does
	 * not create the config folder, so if that folder is missing, the write in saveToJson fails
	 * with an IOException that is only printed.
	 */
	private static final String FILE_PATH = "config/naruto_origin_clans.json";
	/**
	 * This is a shared, unsynchronized HashMap keyed by exact, case-sensitive clan name, so
	 * "uchiha" does not find "Uchiha". Nothing in this class removes an entry; loading overwrites
	 * the clans it lists and keeps the rest.
	 */
	private static final Map<String, List<PotionEffect>> clanEffects = new HashMap<>();

	/**
	 * Call this before any lookup, because until it runs the map is empty and every clan gets an
	 * empty list. It merges into the map instead of clearing it, so a clan deleted from the file
	 * stays in memory until restart.
	 */
	public static void loadFromJson() {
		File file = new File(FILE_PATH);
		if (!file.exists()) {
			System.out.println("[NarutoOrigin] JSON file not found. Creating default file...");
			// The defaults are written to disk and the method returns without reading the file
			// back, so the map holds the built-in lists directly.
			createDefaultConfig();
			return;
		}

		try (Reader reader = new FileReader(file)) {
			Gson gson = new Gson();
			// The anonymous subclass keeps the full generic type at runtime, which Gson needs in
			// order to build PotionEffectData elements rather than generic maps.
			Type type = new TypeToken<Map<String, List<PotionEffectData>>>() {
			}.getType();
			// Gson parses the whole file before anything below runs, so malformed JSON throws
			// JsonParseException here and leaves the map untouched. Fields are matched by name, so
			// each entry needs the keys effectName, duration and amplifier; a missing number reads
			// as 0.
			Map<String, List<PotionEffectData>> effectDataMap = gson.fromJson(reader, type);

			// Each clan listed in the file replaces its in-memory list. A clan whose effects are
			// all unknown ends up with an empty list, not absent. An empty file, or a clan without
			// a list, changes nothing.
			if (effectDataMap != null) effectDataMap.forEach((clan, effectDataList) -> {
				if (effectDataList == null) return;
				List<PotionEffect> effects = new ArrayList<>();
				for (PotionEffectData data : effectDataList) {
					// Effects whose registry name is unknown are skipped
					Potion potion = Potion.func_180142_b(data.effectName);
					if (potion != null) {
						// Loaded lists are mutable ArrayLists, unlike the fixed-size defaults. The
						// two trailing flags are not stored in the JSON, so every loaded effect
						// gets true and false regardless of the flags it had when it was saved.
						effects.add(new PotionEffect(potion, data.duration, data.amplifier, true, false));
					}
				}
				clanEffects.put(clan, effects);
			});

			System.out.println("[NarutoOrigin] Clan effects successfully loaded from JSON.");
		} catch (IOException | JsonParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the entire file from the map on every call and overwrites it. Because HashMap
	 * iteration order is not fixed, clan order in the file can change between saves. Every stored
	 * list and effect must be non-null, since each one is walked here.
	 */
	public static void saveToJson() {
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		Map<String, List<PotionEffectData>> effectDataMap = new HashMap<>();

		clanEffects.forEach((clan, effects) -> {
			List<PotionEffectData> effectDataList = new ArrayList<>();
			// Each effect becomes its registry name plus two ints, which land in the fields
			// loadFromJson later reads. For example, a default effect with amplifier 1 is written
			// with duration 2147483647 and amplifier 1.
			for (PotionEffect effect : effects) {
				effectDataList.add(new PotionEffectData(
						effect.func_188419_a().getRegistryName().toString(),
						effect.func_76459_b(),
						effect.func_76458_c()));
			}
			effectDataMap.put(clan, effectDataList);
		});

		// FileWriter truncates the file before Gson starts writing, so an IOException partway
		// through can leave the file incomplete until the next successful save.
		try (Writer writer = new FileWriter(FILE_PATH)) {
			gson.toJson(effectDataMap, writer);
			System.out.println("[NarutoOrigin] Clan effects saved to JSON.");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the stored list itself, not a copy. An unknown clan gets the immutable empty list,
	 * and the default lists come from Arrays.asList and are fixed-size, so callers must not add to
	 * or remove from the result.
	 */
	public static List<PotionEffect> getEffectsForClan(String clan) {
		return clanEffects.getOrDefault(clan, Collections.emptyList());
	}

	/**
	 * Stores the caller's list by reference and then rewrites the file immediately. Later changes
	 * made to that same list reach the file only on the next save. The list must be non-null,
	 * since saveToJson iterates it.
	 */
	public static void setEffectsForClan(String clan, List<PotionEffect> effects) {
		clanEffects.put(clan, effects);
		saveToJson();
	}

	/**
	 * This is a live view of the map's keys: it reflects later puts, and removing a name from it
	 * removes that clan from the map.
	 */
	public static Set<String> getAllClans() {
		return clanEffects.keySet();
	}

	/**
	 * Adds one entry per clan name with put, so it overwrites any same-named clan but leaves other
	 * clans alone. Every default effect uses Integer.MAX_VALUE as its duration, with amplifiers
	 * from 0 to 4, where amplifier n is level n+1 in game.
	 */
	private static void createDefaultConfig() {
		clanEffects.put("Uchiha", Arrays.asList(
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false)));
		clanEffects.put("Hyuga", Arrays.asList(
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 0, true, false)));
		clanEffects.put("Senju", Arrays.asList(
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false)
		));
		clanEffects.put("Ghost", Arrays.asList(
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Uzumaki", Arrays.asList(
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Kaguya", Arrays.asList(
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Otsutsuki", Arrays.asList(
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Namikaze", Arrays.asList(
				new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 3, true, false)
		));

		clanEffects.put("Yamanaka", Arrays.asList(
				new PotionEffect(MobEffects.field_76439_r, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Haruno",
				Arrays.asList(new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 1, true, false),
						new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Aburame",
				Arrays.asList(new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_76439_r, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Hatake",
				Arrays.asList(new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 1, true, false),
						new PotionEffect(MobEffects.field_76443_y, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Sarutobi",
				Arrays.asList(new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Chinoike",
				Arrays.asList(new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false),
						new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Akimichi",
				Arrays.asList(new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 1, true, false),
						new PotionEffect(MobEffects.field_76443_y, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Inuzuka", Arrays.asList(
				new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76430_j, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Nara", Arrays.asList(
				new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76439_r, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Orochimaru", Arrays.asList(
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Kakei",
				Arrays.asList(new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false),
						new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Amagiri",
				Arrays.asList(new PotionEffect(MobEffects.field_76427_o, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_76430_j, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Hoshigaki",
				Arrays.asList(new PotionEffect(MobEffects.field_76427_o, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 1, true, false)
				));

		clanEffects.put("Shadow-Monarch",
				Arrays.asList(new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 1, true, false),
						new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false),
						new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false)
				));

		clanEffects.put("Izuno", Arrays.asList(
				new PotionEffect(MobEffects.field_76430_j, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Kurama", Arrays.asList(
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Shirogane", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Yuki", Arrays.asList(
				new PotionEffect(MobEffects.field_76427_o, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76430_j, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Rai", Arrays.asList(
				new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Hozuki",
				Arrays.asList(new PotionEffect(MobEffects.field_76427_o, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Terumi",
				Arrays.asList(new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false),
						new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Kamikaze", Arrays.asList(
				new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76430_j, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Kazesuna",
				Arrays.asList(new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false)
				));

		clanEffects.put("Malamut",
				Arrays.asList(new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 0, true, false),
						new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 3, true, false)
				));

		clanEffects.put("Ali", Arrays.asList(
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("King", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Tennyson", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Yuji", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Monkey", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		// Clan names are stored exactly as written, so this lower-case key matches only a lookup
		// with the same lower-case spelling.
		clanEffects.put("meewe", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 4, true, false)
		));

		clanEffects.put("Founders-servant", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Seiketsu", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("Galaxy", Arrays.asList(
				new PotionEffect(MobEffects.field_76439_r, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false)
		));

		clanEffects.put("The-Watchers", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 1, true, false)
		));

		// A clan may have a single effect; its list is still fixed-size like the others.
		clanEffects.put("Crooked_Crown", Arrays.asList(
				new PotionEffect(MobEffects.field_180152_w, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("KuroOkami", Arrays.asList(
				new PotionEffect(MobEffects.field_76439_r, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76424_c, Integer.MAX_VALUE, 4, true, false),
				new PotionEffect(MobEffects.field_76427_o, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("KokukoHazer", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 3, true, false),
				new PotionEffect(MobEffects.field_76439_r, Integer.MAX_VALUE, 0, true, false)
		));

		clanEffects.put("Ant", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 0, true, false)
		));

		// This is the last default entry. Once it is added, the save below writes all the defaults
		// to the file in one pass.
		clanEffects.put("Space", Arrays.asList(
				new PotionEffect(MobEffects.field_76429_m, Integer.MAX_VALUE, 1, true, false),
				new PotionEffect(MobEffects.field_76420_g, Integer.MAX_VALUE, 2, true, false),
				new PotionEffect(MobEffects.field_76428_l, Integer.MAX_VALUE, 0, true, false),
				new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false)
		));
		saveToJson(); // Save the default configuration to the JSON file
	}

	/**
	 * A plain carrier between PotionEffect and JSON whose field names are the JSON keys, so
	 * renaming a field breaks existing config files. Gson fills it without calling the
	 * constructor, which only saveToJson uses.
	 */
	private static class PotionEffectData {
		/**
		 * Holds the registry name string from getRegistryName().toString(), which is looked up
		 * again when the file is loaded.
		 */
		String effectName;
		/**
		 * The duration stored in the file. Defaults write Integer.MAX_VALUE here, and the value
		 * goes back into the PotionEffect unchanged on load.
		 */
		int duration;
		/**
		 * The amplifier stored in the file, counted from 0. A stored 2 therefore comes back as
		 * level three.
		 */
		int amplifier;

		public PotionEffectData(String effectName, int duration, int amplifier) {
			this.effectName = effectName;
			this.duration = duration;
			this.amplifier = amplifier;
		}
	}
}
