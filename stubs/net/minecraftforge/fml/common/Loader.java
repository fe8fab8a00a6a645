// Stand-in for Forge's Loader: which mod is being loaded or handling an event right now.
package net.minecraftforge.fml.common;

public class Loader {
	public static volatile String activeModId = "minecraft";
}
