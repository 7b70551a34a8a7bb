// Stand-in for Minecraft's NbtElement (class_2520), so the mod runs without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
	byte field_33260 = 10;

	byte method_10711();

	void method_10713(DataOutput output) throws IOException;

	String method_10714();
}
