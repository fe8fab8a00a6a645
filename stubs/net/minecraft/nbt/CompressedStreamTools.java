// Stand-in for Minecraft 1.12.2's CompressedStreamTools: gzip-compressed binary NBT read/write.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
	/** writeCompressed: gzip + root compound (id 10, empty name, payload); closes the stream. */
	public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
		try (DataOutputStream d = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
			d.writeByte(10);
			d.writeUTF("");
			tag.write(d);
		}
	}

	/** readCompressed: reverse of writeCompressed; IOException if the root is not a compound; closes the stream. */
	public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
		try (DataInputStream d = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
			if (d.readByte() != 10) {
				throw new IOException("Root tag must be a named compound tag");
			}
			d.readUTF();
			NBTTagCompound tag = new NBTTagCompound();
			tag.read(d);
			return tag;
		}
	}
}
