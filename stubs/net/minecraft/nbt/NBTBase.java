// Stand-in for Minecraft 1.12.2's NBTBase: abstract NBT tag with type id, binary IO, copy and text form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
	public abstract byte getId();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	public abstract NBTBase copy();

	/** New empty tag of the given id (1-6, 8, 9, 10); IllegalArgumentException for other ids. */
	public static NBTBase create(byte id) {
		switch (id) {
			case 1: return new NBTTagByte((byte) 0);
			case 2: return new NBTTagShort((short) 0);
			case 3: return new NBTTagInt(0);
			case 4: return new NBTTagLong(0L);
			case 5: return new NBTTagFloat(0f);
			case 6: return new NBTTagDouble(0d);
			case 8: return new NBTTagString("");
			case 9: return new NBTTagList();
			case 10: return new NBTTagCompound();
			default: throw new IllegalArgumentException("Unsupported NBT tag id " + id);
		}
	}

	static NBTBase readPayload(byte id, DataInput in) throws IOException {
		NBTBase tag;
		try {
			tag = create(id);
		} catch (IllegalArgumentException e) {
			throw new IOException(e.getMessage());
		}
		tag.read(in);
		return tag;
	}

	@Override
	public abstract String toString();
}
