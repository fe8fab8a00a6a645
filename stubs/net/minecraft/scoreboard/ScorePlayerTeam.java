// Stand-in for Minecraft 1.12.2's ScorePlayerTeam: a named team with members, prefix and suffix.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.LinkedHashSet;

public class ScorePlayerTeam {
	private final String name;
	final Collection<String> members = new LinkedHashSet<>();
	private String prefix = "";
	private String suffix = "";

	ScorePlayerTeam(String name) {
		this.name = name;
	}

	public String func_96661_b() { return name; }

	public Collection<String> func_96670_d() { return members; }

	/**
	 * Unlike Minecraft, no team update is broadcast on these changes.
	 */
	public void func_96666_b(String prefix) { this.prefix = prefix; }

	public void func_96662_c(String suffix) { this.suffix = suffix; }

	public String getPrefix() { return prefix; }

	public String getSuffix() { return suffix; }
}
