// Stand-in for Minecraft 1.12.2's ClickEvent: what clicking a text part does.
package net.minecraft.util.text.event;

public class ClickEvent {
	public enum Action { RUN_COMMAND }

	private final String value;

	public ClickEvent(Action action, String value) {
		this.value = value;
	}

	public String getValue() { return value; }
}
