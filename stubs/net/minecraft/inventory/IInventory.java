// Stand-in for Minecraft 1.12.2's IInventory: slots holding item stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
	int getSizeInventory();

	ItemStack getStackInSlot(int index);
}
