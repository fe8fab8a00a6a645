// Stand-in for Minecraft 1.12.2's NBTTagInt: a tag (id 3) holding a Java int value.
package net.minecraft.nbt;

public class NBTTagInt extends NBTTagNumber {
	public NBTTagInt(int value) {
		super(3, value);
	}
}
