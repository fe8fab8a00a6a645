// Stand-in for Minecraft 1.12.2's TextFormatting: the legacy colour and style codes.
package net.minecraft.util.text;

public enum TextFormatting {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	BOLD('l'), RESET('r');

	private final char code;

	TextFormatting(char code) { this.code = code; }

	public static TextFormatting func_96300_b(String name) {
		for (TextFormatting f : values()) {
			// Needs the exact upper-case name, unlike Minecraft, which matches any case.
			if (f.name().equals(name)) return f;
		}
		return null;
	}

	@Override
	public String toString() { return "\u00a7" + code; }
}
