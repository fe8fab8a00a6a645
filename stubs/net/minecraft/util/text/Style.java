// Stand-in for Minecraft 1.12.2's Style: the click and hover events of a text part.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
	private ClickEvent clickEvent;
	private HoverEvent hoverEvent;

	public Style func_150241_a(ClickEvent event) {
		this.clickEvent = event;
		return this;
	}

	public Style func_150209_a(HoverEvent event) {
		this.hoverEvent = event;
		return this;
	}

	public ClickEvent getClickEvent() { return clickEvent; }
}
