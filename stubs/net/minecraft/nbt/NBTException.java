// Stand-in for Minecraft 1.12.2's NBTException: thrown when NBT text cannot be parsed.
package net.minecraft.nbt;

public class NBTException extends Exception {
	public NBTException(String message) {
		super(message);
	}
}
