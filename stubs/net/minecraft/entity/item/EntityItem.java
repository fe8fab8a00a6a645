// Stand-in for Minecraft 1.12.2's EntityItem: a stack dropped into the world (what dropItem and entityDropItem return).
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;

public class EntityItem {
	private final ItemStack stack;

	public EntityItem(ItemStack stack) { this.stack = stack; }

	@Override
	public String toString() { return String.valueOf(stack); }
}
