// Stand-in for Minecraft 1.12.2's Style: the click event of a text part (a hover event is only shown by a client).
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
	private ClickEvent clickEvent;

	public Style func_150241_a(ClickEvent event) {
		this.clickEvent = event;
		return this;
	}

	public Style func_150209_a(HoverEvent event) { return this; }

	public ClickEvent getClickEvent() { return clickEvent; }
}
