// Stand-in for Minecraft 1.12.2's NBTTagByte: a tag (id 1) holding a Java byte value.
package net.minecraft.nbt;

public class NBTTagByte extends NBTTagNumber {
	public NBTTagByte(byte value) {
		super(1, value);
	}
}
