// Stand-in for Minecraft 1.12.2's NBTTagList: a list tag (id 9) whose elements all share one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<>();
	private byte type = 0;

	/** appendTag: the first tag fixes the element type; tags of another type are ignored with a warning. */
	public void func_74742_a(NBTBase tag) {
		if (tags.isEmpty()) {
			type = tag.getId();
		} else if (tag.getId() != type) {
			System.err.println("WARNING: adding mismatched tag type " + tag.getId() + " to list of type " + type);
			return;
		}
		tags.add(tag);
	}

	/** tagCount */
	public int func_74745_c() {
		return tags.size();
	}

	/** getCompoundTagAt: empty compound when out of range or not a compound. */
	public NBTTagCompound func_150305_b(int i) {
		NBTBase t = get(i);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	/** Element at i, or null when out of range. */
	public NBTBase get(int i) {
		return i >= 0 && i < tags.size() ? tags.get(i) : null;
	}

	public int getTagType() {
		return type;
	}

	@Override
	public byte getId() {
		return 9;
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeByte(type);
		out.writeInt(tags.size());
		for (NBTBase t : tags) {
			t.write(out);
		}
	}

	@Override
	void read(DataInput in) throws IOException {
		tags.clear();
		type = in.readByte();
		int n = in.readInt();
		if (n > 0 && type == 0) {
			throw new IOException("List of end tags");
		}
		for (int i = 0; i < n; i++) {
			tags.add(readPayload(type, in));
		}
	}

	@Override
	public NBTBase copy() {
		NBTTagList c = new NBTTagList();
		c.type = type;
		for (NBTBase t : tags) {
			c.tags.add(t.copy());
		}
		return c;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < tags.size(); i++) {
			sb.append(i > 0 ? "," : "").append(tags.get(i));
		}
		return sb.append(']').toString();
	}
}
