// Stand-in for Minecraft 1.12.2's CreativeTabs: a named tab with an icon (shown only by a client).
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
	public static final CreativeTabs field_78037_j = new CreativeTabs("combat") {
		@Override
		public ItemStack func_78016_d() { return new ItemStack(Item.func_111206_d("minecraft:diamond_sword")); }
	};
	public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
		@Override
		public ItemStack func_78016_d() { return new ItemStack(Item.func_111206_d("minecraft:milk_bucket")); }
	};

	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
	}

	public String getTabLabel() { return label; }

	public abstract ItemStack func_78016_d();

	public boolean hasSearchBar() { return false; }

	/**
	 * The game stores this background name; this stub ignores it.
	 */
	public CreativeTabs func_78025_a(String name) { return this; }
}
