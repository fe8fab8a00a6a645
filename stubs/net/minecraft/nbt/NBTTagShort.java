// Stand-in for Minecraft 1.12.2's NBTTagShort: a tag (id 2) holding a Java short value.
package net.minecraft.nbt;

public class NBTTagShort extends NBTTagNumber {
	public NBTTagShort(short value) {
		super(2, value);
	}
}
