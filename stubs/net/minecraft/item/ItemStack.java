// Stand-in for Minecraft 1.12.2's ItemStack: an item with count, meta and NBT tag, read from and written to NBT (id, Count, Damage, tag). EMPTY holds minecraft:air.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;
	private final int meta;
	private NBTTagCompound tag;

	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(Item item, int count) { this(item, count, 0); }

	public ItemStack(Item item, int count, int meta) {
		this.item = item == null ? Items.AIR : item;
		this.count = count;
		this.meta = meta;
	}

	public ItemStack(NBTTagCompound nbt) {
		Item stored = Item.field_150901_e.func_82594_a(new ResourceLocation(nbt.getString("id")));
		this.item = stored == null ? Items.AIR : stored;
		this.count = nbt.getByte("Count");
		this.meta = nbt.getShort("Damage");
		if (nbt.func_150297_b("tag", 10)) this.tag = nbt.func_74775_l("tag");
	}

	public boolean func_190926_b() { return this == EMPTY || item == Items.AIR || count <= 0; }

	public Item func_77973_b() { return func_190926_b() ? Items.AIR : item; }

	public int getCount() { return func_190926_b() ? 0 : count; }

	public void setCount(int count) { this.count = count; }

	public int getMaxStackSize() { return item.field_77777_bU; }

	public boolean func_77942_o() { return tag != null; }

	public NBTTagCompound func_77978_p() { return tag; }

	public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

	public void func_190918_g(int amount) { count -= amount; }

	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		nbt.func_74778_a("id", String.valueOf(item.getRegistryName()));
		nbt.setByte("Count", (byte) count);
		nbt.setShort("Damage", (short) meta);
		if (tag != null) nbt.func_74782_a("tag", tag);
		return nbt;
	}

	/**
	 * Copies by writing and rereading NBT, so an item absent from the registry comes back as air;
	 * the game's copy keeps the Item object itself.
	 */
	public ItemStack copy() { return func_190926_b() ? EMPTY : new ItemStack((NBTTagCompound) func_77955_b(new NBTTagCompound()).copy()); }

	/** Whether the other stack is of the same item, meta and tag, so the two may share a slot. */
	public boolean canStackWith(ItemStack other) {
		return item == other.item && meta == other.meta && String.valueOf(tag).equals(String.valueOf(other.tag));
	}

	@Override
	public String toString() {
		if (func_190926_b()) return "minecraft:air";
		return count + "x " + item.getRegistryName() + (meta != 0 ? "@" + meta : "") + (tag != null ? " " + tag : "");
	}
}
