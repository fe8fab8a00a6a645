// Stand-in for Minecraft 1.12.2's AdvancementProgress: which criteria of one advancement a player has.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
	private final Advancement advancement;
	final Set<String> completed = new LinkedHashSet<>();

	AdvancementProgress(Advancement advancement) {
		this.advancement = advancement;
	}

	public boolean func_192105_a() { return completed.containsAll(advancement.getCriteria()); }

	public Iterable<String> func_192102_e() { return new ArrayList<>(completed); }
}
