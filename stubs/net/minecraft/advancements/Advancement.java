// Stand-in for Minecraft 1.12.2's Advancement: an id, its criteria and the advancements below it.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	private final List<String> criteria;
	private final List<Advancement> children = new ArrayList<>();

	public Advancement(ResourceLocation id, List<String> criteria) {
		this.id = id;
		this.criteria = criteria;
	}

	public ResourceLocation getId() { return id; }

	public List<String> getCriteria() { return criteria; }

	public List<Advancement> getChildren() { return children; }
}
