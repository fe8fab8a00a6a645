// Stand-in for Minecraft 1.12.2's AdvancementManager: the advancements of the assets/<domain>/advancements/**.json files on the class path, plus those declared in code.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	public AdvancementManager() {
		Map<Advancement, String> parents = new HashMap<>();
		try {
			Enumeration<URL> roots = AdvancementManager.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if (!root.getProtocol().equals("file")) continue;
				Path assets = Paths.get(root.toURI());
				try (Stream<Path> files = Files.walk(assets)) {
					for (Path file : (Iterable<Path>) files::iterator) {
						Path rel = assets.relativize(file);
						if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("advancements") || !file.toString().endsWith(".json")) continue;
						String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
						ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), path.substring(0, path.length() - 5));
						try (Reader reader = Files.newBufferedReader(file)) {
							JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
							Advancement advancement = declare(id, json.getAsJsonObject("criteria").entrySet().stream().map(Map.Entry::getKey).collect(Collectors.toList()));
							if (json.has("parent")) parents.put(advancement, json.get("parent").getAsString());
						}
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Could not read the advancements", e);
		}
		parents.forEach((child, parent) -> {
			Advancement p = advancements.get(new ResourceLocation(parent));
			// A parent id that matches nothing leaves the child loaded as a root here; the game
			// instead drops such an advancement and logs an error.
			if (p != null) p.getChildren().add(child);
		});
	}

	/** Declares an advancement with the given criteria (one named "done" when none are given). */
	public Advancement declare(ResourceLocation id, List<String> criteria) {
		// The game rejects advancement JSON whose criteria are empty.
		Advancement advancement = new Advancement(id, criteria.isEmpty() ? Collections.singletonList("done") : criteria);
		advancements.put(id, advancement);
		return advancement;
	}

	public Advancement func_192778_a(ResourceLocation id) { return advancements.get(id); }
}
