// Stand-in for Minecraft 1.12.2's NBTTagFloat: a tag (id 5) holding a Java float value.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTTagNumber {
	public NBTTagFloat(float value) {
		super(5, value);
	}
}
