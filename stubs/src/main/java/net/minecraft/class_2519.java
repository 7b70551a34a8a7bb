// Stand-in for Minecraft's NbtString (class_2519), so the mod runs without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public record class_2519(String value) implements class_2520 {
	public static class_2519 method_23256(String value) {
		return new class_2519(value);
	}

	@Override
	public byte method_10711() {
		return 8;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException {
		output.writeUTF(value);
	}

	@Override
	public String method_10714() {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
