// Stand-in for Minecraft's NbtIo (class_2507), so the mod runs without the game.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507 {
	private class_2507() {
	}

	public static void method_30614(class_2487 nbt, Path path) throws IOException {
		Files.createDirectories(path.toAbsolutePath().getParent());
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(path))))) {
			out.writeByte(10);
			out.writeUTF("");
			nbt.method_10713(out);
		}
	}

	/**
	 * The size tracker is ignored in this stub, so nothing limits how many bytes or how deep a
	 * read goes, unlike Minecraft, which fails when those limits are passed.
	 */
	public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(path))))) {
			if (in.readByte() != 10) {
				throw new IOException("Root tag must be a named compound tag");
			}
			in.readUTF();
			return (class_2487) read((byte) 10, in);
		}
	}

	public static void method_10628(class_2487 nbt, DataOutput output) throws IOException {
		nbt.method_10713(output);
	}

	public static class_2487 method_10627(DataInput input) throws IOException {
		return (class_2487) read((byte) 10, input);
	}

	private static class_2520 read(byte type, DataInput in) throws IOException {
		switch (type) {
			case 1: return class_2481.method_23233(in.readByte());
			case 3: return class_2497.method_23247(in.readInt());
			case 5: return class_2494.method_23244(in.readFloat());
			case 8: return class_2519.method_23256(in.readUTF());
			case 9: {
				byte elementType = in.readByte();
				int size = in.readInt();
				class_2499 list = new class_2499();
				for (int i = 0; i < size; i++) {
					list.add(read(elementType, in));
				}
				return list;
			}
			case 10: {
				class_2487 compound = new class_2487();
				for (byte t = in.readByte(); t != 0; t = in.readByte()) {
					String key = in.readUTF();
					compound.method_10566(key, read(t, in));
				}
				return compound;
			}
			case 11: {
				int[] values = new int[in.readInt()];
				for (int i = 0; i < values.length; i++) {
					values[i] = in.readInt();
				}
				return new class_2495(values);
			}
			// Only byte, int, float, string, list, compound and int-array tags are read here;
			// Minecraft also reads short, long, double, byte-array and long-array tags.
			default: throw new IOException("Unsupported NBT tag type " + type);
		}
	}
}
