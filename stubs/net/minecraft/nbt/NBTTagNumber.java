// Stand-in for Minecraft 1.12.2's NBTPrimitive: shared value, IO and text form of the numeric tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTTagNumber extends NBTBase {
	private static final String[] SUFFIX = {"b", "s", "", "L", "f", "d"};
	private final byte id;
	private Number value;

	NBTTagNumber(int id, Number value) {
		this.id = (byte) id;
		this.value = value;
	}

	public Number getValue() {
		return value;
	}

	@Override
	public byte getId() {
		return id;
	}

	@Override
	void write(DataOutput out) throws IOException {
		switch (id) {
			case 1: out.writeByte(value.byteValue()); break;
			case 2: out.writeShort(value.shortValue()); break;
			case 3: out.writeInt(value.intValue()); break;
			case 4: out.writeLong(value.longValue()); break;
			case 5: out.writeFloat(value.floatValue()); break;
			default: out.writeDouble(value.doubleValue());
		}
	}

	/**
	 * Reads with no size accounting, unlike Minecraft's tags, which charge each read to an
	 * NBTSizeTracker.
	 */
	@Override
	void read(DataInput in) throws IOException {
		switch (id) {
			case 1: value = in.readByte(); break;
			case 2: value = in.readShort(); break;
			case 3: value = in.readInt(); break;
			case 4: value = in.readLong(); break;
			case 5: value = in.readFloat(); break;
			default: value = in.readDouble();
		}
	}

	@Override
	public NBTBase copy() {
		NBTTagNumber c = (NBTTagNumber) create(id);
		c.value = value;
		return c;
	}

	@Override
	public String toString() {
		return value + SUFFIX[id - 1];
	}
}
