// Stand-in for Minecraft 1.12.2's TextComponentString: plain text with a style and appended parts.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {
	private final String text;
	private final Style style = new Style();
	private final List<ITextComponent> siblings = new ArrayList<>();

	public TextComponentString(String text) {
		this.text = text;
	}

	@Override
	public ITextComponent func_150257_a(ITextComponent sibling) {
		siblings.add(sibling);
		return this;
	}

	@Override
	public Style func_150256_b() { return style; }

	@Override
	public String getFormattedText() {
		StringBuilder sb = new StringBuilder(text);
		// Appends the click command in parentheses, unlike Minecraft, whose formatted text shows
		// no click event.
		if (style.getClickEvent() != null) sb.append(" (").append(style.getClickEvent().getValue()).append(")");
		for (ITextComponent sibling : siblings) sb.append(sibling.getFormattedText());
		return sb.toString();
	}

	@Override
	public String toString() { return getFormattedText(); }
}
