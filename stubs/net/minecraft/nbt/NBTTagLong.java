// Stand-in for Minecraft 1.12.2's NBTTagLong: a tag (id 4) holding a Java long value.
package net.minecraft.nbt;

public class NBTTagLong extends NBTTagNumber {
	public NBTTagLong(long value) {
		super(4, value);
	}
}
