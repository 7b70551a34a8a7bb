// Stand-in for Minecraft's MapColor (class_3620), so the mod runs without the game.
package net.minecraft;

public final class class_3620 {
	public static final class_3620 field_15996 = new class_3620(13, 0x8F7748);
	public final int field_16021;
	public final int field_16011;

	private class_3620(int id, int color) {
		this.field_16021 = id;
		this.field_16011 = color;
	}
}
