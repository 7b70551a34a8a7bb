// Stand-in for Minecraft's Style (class_2583), so the mod runs without the game.
package net.minecraft;

/**
 * Keeps only a color, unlike Minecraft's Style.
 */
public record class_2583(class_5251 color) {
	public static final class_2583 field_24360 = new class_2583(null);

	public class_5251 method_10973() {
		return color;
	}

	public class_2583 method_36139(int rgb) {
		return new class_2583(class_5251.method_27717(rgb));
	}

	public class_2583 method_27702(class_2583 parent) {
		return color != null ? this : new class_2583(parent.color);
	}
}
