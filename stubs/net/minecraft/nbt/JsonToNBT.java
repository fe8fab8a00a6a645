// Stand-in for Minecraft 1.12.2's JsonToNBT: a small recursive-descent parser for the NBT text form.
package net.minecraft.nbt;

public class JsonToNBT {
	private final String s;
	private int pos;

	private JsonToNBT(String s) {
		this.s = s;
	}

	/** getTagFromJson: parses text whose top level must be a compound. */
	public static NBTTagCompound func_180713_a(String text) throws NBTException {
		if (text == null) {
			throw new NBTException("No NBT text");
		}
		JsonToNBT p = new JsonToNBT(text);
		if (p.peek() != '{') {
			throw p.error("Expected '{'");
		}
		NBTTagCompound tag = p.compound();
		if (p.peek() != 0) {
			throw p.error("Unexpected trailing data");
		}
		return tag;
	}

	private NBTException error(String msg) {
		return new NBTException(msg + " at position " + pos + ": " + s);
	}

	/** Skips whitespace; returns the next char or 0 at the end. */
	private char peek() {
		while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
			pos++;
		}
		return pos < s.length() ? s.charAt(pos) : 0;
	}

	private void expect(char c) throws NBTException {
		if (peek() != c) {
			throw error(pos >= s.length() ? "Unexpected end, expected '" + c + "'" : "Expected '" + c + "'");
		}
		pos++;
	}

	private NBTTagCompound compound() throws NBTException {
		NBTTagCompound tag = new NBTTagCompound();
		expect('{');
		if (peek() == '}') {
			pos++;
			return tag;
		}
		do {
			char c = peek();
			String key = c == '"' || c == '\'' ? quoted() : word("[A-Za-z0-9._+-]");
			if (key.isEmpty()) {
				throw error("Expected key");
			}
			expect(':');
			tag.func_74782_a(key, value());
		} while (more('}'));
		return tag;
	}

	/**
	 * Typed arrays such as [I;1,2] are not parsed here; the game's parser reads them as byte, int
	 * and long arrays.
	 */
	private NBTTagList list() throws NBTException {
		NBTTagList list = new NBTTagList();
		expect('[');
		if (peek() == ']') {
			pos++;
			return list;
		}
		do {
			NBTBase v = value();
			if (list.func_74745_c() > 0 && v.getId() != list.getTagType()) {
				throw error("Mixed list element types");
			}
			list.func_74742_a(v);
		} while (more(']'));
		return list;
	}

	/** After an element: true on ',', false on the closing char, else an error. */
	private boolean more(char close) throws NBTException {
		char c = peek();
		if (c == ',' || c == close) {
			pos++;
			return c == ',';
		}
		throw error(c == 0 ? "Unexpected end, expected '" + close + "'" : "Expected ',' or '" + close + "'");
	}

	private NBTBase value() throws NBTException {
		char c = peek();
		if (c == '{') {
			return compound();
		}
		if (c == '[') {
			return list();
		}
		if (c == '"' || c == '\'') {
			return new NBTTagString(quoted());
		}
		// Bare values may contain ':' here, so minecraft:stick needs no quotes; the game allows
		// the same characters in bare values as in keys, without ':'.
		String w = word("[A-Za-z0-9._+:-]");
		if (w.isEmpty()) {
			throw error("Expected value");
		}
		return bare(w);
	}

	private String word(String charClass) {
		int start = pos;
		while (pos < s.length() && String.valueOf(s.charAt(pos)).matches(charClass)) {
			pos++;
		}
		return s.substring(start, pos);
	}

	private String quoted() throws NBTException {
		char q = s.charAt(pos++);
		StringBuilder sb = new StringBuilder();
		while (true) {
			if (pos >= s.length()) {
				throw error("Unclosed string");
			}
			char c = s.charAt(pos++);
			if (c == q) {
				return sb.toString();
			}
			// Any character may follow a backslash here; the game rejects escapes other than the
			// backslash and the quote.
			if (c == '\\') {
				if (pos >= s.length()) {
					throw error("Unclosed string");
				}
				c = s.charAt(pos++);
			}
			sb.append(c);
		}
	}

	private static NBTBase bare(String w) {
		String dec = "[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?";
		String n = w.substring(0, w.length() - 1);
		char suffix = Character.toLowerCase(w.charAt(w.length() - 1));
		try {
			if (w.matches("[-+]?\\d+")) {
				return new NBTTagInt(Integer.parseInt(w));
			}
			if (w.matches("[-+]?\\d+[bBsSlL]")) {
				return suffix == 'b' ? new NBTTagByte(Byte.parseByte(n))
						: suffix == 's' ? new NBTTagShort(Short.parseShort(n)) : new NBTTagLong(Long.parseLong(n));
			}
			if (w.matches(dec + "[fF]")) {
				return new NBTTagFloat(Float.parseFloat(n));
			}
			if (w.matches(dec + "[dD]?")) {
				return new NBTTagDouble(Double.parseDouble(suffix == 'd' ? n : w));
			}
		} catch (NumberFormatException e) {
			// out of range: keep it as a string
		}
		if (w.equals("true") || w.equals("false")) {
			return new NBTTagByte((byte) (w.equals("true") ? 1 : 0));
		}
		return new NBTTagString(w);
	}
}
