// Stand-in for Minecraft 1.12.2's NBTTagDouble: a tag (id 6) holding a Java double value.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTTagNumber {
	public NBTTagDouble(double value) {
		super(6, value);
	}
}
