// Stand-in for Minecraft's NbtIntArray (class_2495), so the mod runs without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.stream.Collectors;

public class class_2495 implements class_2520 {
	private final int[] value;

	public class_2495(int[] value) {
		this.value = value;
	}

	public int[] method_10588() {
		return value;
	}

	@Override
	public byte method_10711() {
		return 11;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException {
		output.writeInt(value.length);
		for (int i : value) {
			output.writeInt(i);
		}
	}

	@Override
	public String method_10714() {
		return Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(",", "[I;", "]"));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2495 a && Arrays.equals(a.value, value);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(value);
	}
}
