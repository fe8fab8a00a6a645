// Stand-in for Minecraft 1.12.2's Items: the vanilla items the mod and the console use.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item AIR = Item.func_111206_d("minecraft:air");
	public static final Item field_151117_aB = Item.func_111206_d("minecraft:milk_bucket");
}
