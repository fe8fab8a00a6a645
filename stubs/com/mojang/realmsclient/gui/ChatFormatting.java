// Stand-in for Mojang realms' ChatFormatting: the legacy colour codes the mod concatenates into text.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
	RED('c');

	private final char code;

	ChatFormatting(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
