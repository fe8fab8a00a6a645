// Stand-in for Minecraft 1.12.2's InventoryPlayer: 36 main slots (slot 0 held), 4 armour slots and the offhand.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.withSize(1, ItemStack.EMPTY);

	/** Adds the stack to matching stacks, then to the first empty slot; false when not all of it fits. */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b()) return false;
		for (ItemStack slot : field_70462_a) {
			if (!slot.func_190926_b() && slot.canStackWith(stack)) {
				int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.setCount(slot.getCount() + moved);
				stack.func_190918_g(moved);
				if (stack.func_190926_b()) return true;
			}
		}
		for (int i = 0; i < field_70462_a.size(); i++) {
			if (field_70462_a.get(i).func_190926_b()) {
				field_70462_a.set(i, stack);
				return true;
			}
		}
		return false;
	}

	public void func_174888_l() {
		field_70462_a.clear();
		field_70460_b.clear();
		field_184439_c.clear();
	}

	@Override
	public int getSizeInventory() { return 40; }

	@Override
	public ItemStack getStackInSlot(int index) { return index < 36 ? field_70462_a.get(index) : field_70460_b.get(index - 36); }

	/** The game's saved form: each non-empty stack with its Slot (armour from 100). */
	public NBTTagList writeToNBT() {
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < getSizeInventory(); i++) {
			if (getStackInSlot(i).func_190926_b()) continue;
			NBTTagCompound tag = new NBTTagCompound();
			tag.setByte("Slot", (byte) (i < 36 ? i : i - 36 + 100));
			list.func_74742_a(getStackInSlot(i).func_77955_b(tag));
		}
		return list;
	}

	public void readFromNBT(NBTTagList list) {
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound tag = list.func_150305_b(i);
			int slot = tag.getByte("Slot") & 255;
			if (slot < 36) field_70462_a.set(slot, new ItemStack(tag));
			else field_70460_b.set(slot - 100, new ItemStack(tag));
		}
	}
}
