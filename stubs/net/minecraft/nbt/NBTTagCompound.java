// Stand-in for Minecraft 1.12.2's NBTTagCompound: a compound tag (id 10), an ordered name -> tag map.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	/**
	 * Keys keep insertion order here, in binary output and text; the game uses a HashMap, so its
	 * order follows the hashes.
	 */
	private final Map<String, NBTBase> map = new LinkedHashMap<>();

	/** hasKey */
	public boolean func_74764_b(String key) {
		return map.containsKey(key);
	}

	/** hasKey(key, type); type 99 means any numeric tag. */
	public boolean func_150297_b(String key, int type) {
		NBTBase t = map.get(key);
		return t != null && (t.getId() == type || type == 99 && t instanceof NBTTagNumber);
	}

	private Number num(String key) {
		NBTBase t = map.get(key);
		return t instanceof NBTTagNumber ? ((NBTTagNumber) t).getValue() : 0;
	}

	/** getInteger: 0 if missing or not numeric. */
	public int func_74762_e(String key) {
		return num(key).intValue();
	}

	/** setInteger */
	public void func_74768_a(String key, int value) {
		map.put(key, new NBTTagInt(value));
	}

	/** setString */
	public void func_74778_a(String key, String value) {
		map.put(key, new NBTTagString(value));
	}

	/** setBoolean (stored as byte 1/0) */
	public void func_74757_a(String key, boolean value) {
		setByte(key, (byte) (value ? 1 : 0));
	}

	/** setLong */
	public void func_74772_a(String key, long value) {
		map.put(key, new NBTTagLong(value));
	}

	/** setTag */
	public void func_74782_a(String key, NBTBase value) {
		map.put(key, value);
	}

	/** getCompoundTag: new empty compound if missing or another type. */
	public NBTTagCompound func_74775_l(String key) {
		NBTBase t = map.get(key);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	/** getTagList: empty list if missing or holding another element type. */
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase t = map.get(key);
		if (t instanceof NBTTagList) {
			NBTTagList l = (NBTTagList) t;
			if (l.func_74745_c() == 0 || l.getTagType() == type) {
				return l;
			}
		}
		return new NBTTagList();
	}

	public String getString(String key) {
		NBTBase t = map.get(key);
		return t instanceof NBTTagString ? ((NBTTagString) t).getString() : "";
	}

	public void setByte(String key, byte value) {
		map.put(key, new NBTTagByte(value));
	}

	public void setShort(String key, short value) {
		map.put(key, new NBTTagShort(value));
	}

	public short getShort(String key) {
		return num(key).shortValue();
	}

	public byte getByte(String key) {
		return num(key).byteValue();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	@Override
	public byte getId() {
		return 10;
	}

	@Override
	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : map.entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in) throws IOException {
		map.clear();
		for (byte id; (id = in.readByte()) != 0; ) {
			String name = in.readUTF();
			map.put(name, readPayload(id, in));
		}
	}

	@Override
	public NBTBase copy() {
		NBTTagCompound c = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : map.entrySet()) {
			c.map.put(e.getKey(), e.getValue().copy());
		}
		return c;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : map.entrySet()) {
			String k = e.getKey();
			sb.append(sb.length() > 1 ? "," : "")
					.append(k.matches("[A-Za-z0-9._+-]+") ? k : NBTTagString.quote(k))
					.append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
