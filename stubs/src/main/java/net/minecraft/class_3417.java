// Stand-in for Minecraft's SoundEvents (class_3417), so the mod runs without the game.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_20614 = class_3414.method_47908(class_2960.method_60654("entity.generic.eat"));

	private class_3417() {
	}
}
