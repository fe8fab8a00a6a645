// Stand-in for Minecraft 1.12.2's PlayerAdvancements: one player's progress, kept in the world's advancements/<uuid>.json as the game does.
package net.minecraft.advancements;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.util.ResourceLocation;

public class PlayerAdvancements {
	private final AdvancementManager manager;
	private final File file;
	private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

	public PlayerAdvancements(AdvancementManager manager, File file) {
		this.manager = manager;
		this.file = file;
		if (!file.exists()) return;
		try (Reader reader = new FileReader(file)) {
			Map<String, List<String>> saved = new Gson().fromJson(reader, new TypeToken<Map<String, List<String>>>() {}.getType());
			saved.forEach((id, criteria) -> {
				Advancement advancement = manager.func_192778_a(new ResourceLocation(id));
				if (advancement != null) criteria.forEach(c -> func_192750_a(advancement, c));
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public AdvancementProgress func_192747_a(Advancement advancement) {
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	public boolean func_192750_a(Advancement advancement, String criterion) {
		// The game also gives rewards and announces the advancement once it completes; this stub
		// only records the criterion.
		return advancement.getCriteria().contains(criterion) && func_192747_a(advancement).completed.add(criterion);
	}

	public boolean func_192744_b(Advancement advancement, String criterion) {
		return func_192747_a(advancement).completed.remove(criterion);
	}

	/** The ids of the advancements this player has completed. */
	public List<String> getCompleted() {
		return progress.entrySet().stream().filter(e -> e.getValue().func_192105_a()).map(e -> e.getKey().getId().toString()).collect(Collectors.toList());
	}

	public void save() {
		Map<String, Iterable<String>> saved = new LinkedHashMap<>();
		progress.forEach((advancement, p) -> {
			// The game saves each advancement's criteria with dates and a done flag; this stub
			// saves a plain list of criterion names.
			if (!p.completed.isEmpty()) saved.put(advancement.getId().toString(), p.func_192102_e());
		});
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Gson().toJson(saved, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
