// Stand-in for Minecraft's NbtByte (class_2481), so the mod runs without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2481 extends class_2514 {
	private final byte value;

	private class_2481(byte value) {
		this.value = value;
	}

	/**
	 * Each call makes a new tag, where Minecraft returns cached shared instances.
	 */
	public static class_2481 method_23233(byte value) {
		return new class_2481(value);
	}

	public static class_2481 method_23234(boolean value) {
		return new class_2481((byte) (value ? 1 : 0));
	}

	@Override
	public Number method_10702() {
		return value;
	}

	@Override
	public byte method_10711() {
		return 1;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException {
		output.writeByte(value);
	}

	@Override
	public String method_10714() {
		return value + "B";
	}
}
