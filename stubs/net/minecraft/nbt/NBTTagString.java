// Stand-in for Minecraft 1.12.2's NBTTagString: a string tag (id 8), printed double-quoted.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
	private String value;

	public NBTTagString(String value) {
		// Null becomes "" here, where the game throws IllegalArgumentException.
		this.value = value == null ? "" : value;
	}

	public String getString() {
		return value;
	}

	@Override
	public byte getId() {
		return 8;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeUTF(value);
	}

	@Override
	void read(DataInput in) throws IOException {
		value = in.readUTF();
	}

	@Override
	public NBTBase copy() {
		return new NBTTagString(value);
	}

	static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	@Override
	public String toString() {
		return quote(value);
	}
}
