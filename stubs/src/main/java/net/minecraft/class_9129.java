// Stand-in for Minecraft's RegistryByteBuf (class_9129), so the mod runs without the game: a growable byte buffer.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
	private final class_5455 registryManager;
	private byte[] data;
	private int writerIndex;
	private int readerIndex;

	public class_9129(class_5455 registryManager) {
		this(new byte[32], registryManager);
		writerIndex = 0;
	}

	public class_9129(byte[] bytes, class_5455 registryManager) {
		this.data = bytes.clone();
		this.writerIndex = bytes.length;
		this.registryManager = registryManager;
	}

	public int readableBytes() {
		return writerIndex - readerIndex;
	}

	public byte[] toByteArray() {
		return Arrays.copyOfRange(data, readerIndex, writerIndex);
	}

	public class_9129 writeByte(int value) {
		if (writerIndex == data.length) {
			data = Arrays.copyOf(data, data.length * 2 + 1);
		}
		data[writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte() {
		if (readerIndex >= writerIndex) {
			throw new IndexOutOfBoundsException("Read past the end of the buffer (" + writerIndex + " bytes)");
		}
		return data[readerIndex++];
	}

	public class_9129 writeBytes(byte[] bytes) {
		for (byte b : bytes) {
			writeByte(b);
		}
		return this;
	}

	/**
	 * Reads one byte at a time, so a short buffer throws only after readerIndex has moved. Netty's
	 * readBytes checks the length first and returns a ByteBuf, not an array.
	 */
	public byte[] readBytes(int length) {
		byte[] out = new byte[length];
		for (int i = 0; i < length; i++) {
			out[i] = readByte();
		}
		return out;
	}

	public class_9129 writeInt(int value) {
		return writeByte(value >>> 24).writeByte(value >>> 16).writeByte(value >>> 8).writeByte(value);
	}

	public int readInt() {
		return (readByte() & 0xFF) << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | readByte() & 0xFF;
	}

	/**
	 * Uses floatToIntBits, which folds every NaN into one bit pattern. Netty's writeFloat writes
	 * floatToRawIntBits.
	 */
	public class_9129 writeFloat(float value) {
		return writeInt(Float.floatToIntBits(value));
	}

	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}

	public class_9129 writeBoolean(boolean value) {
		return writeByte(value ? 1 : 0);
	}

	public boolean readBoolean() {
		return readByte() != 0;
	}

	public class_9129 method_10804(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		return writeByte(value);
	}

	public int method_10816() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
		throw new IllegalStateException("VarInt too big");
	}
}
