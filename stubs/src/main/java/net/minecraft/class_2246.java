// Stand-in for Minecraft's Blocks (class_2246), so the mod runs without the game: only air, what an empty position holds.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = class_2378.method_10226(class_7923.field_41175, "air",
			new class_2248(class_4970.class_2251.method_9637()));

	private class_2246() {
	}
}
