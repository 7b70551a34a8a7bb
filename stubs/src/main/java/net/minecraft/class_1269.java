// Stand-in for Minecraft's ActionResult (class_1269), so the mod runs without the game.
package net.minecraft;

public enum class_1269 {
	field_5812, field_21466, field_5811;

	public static class_1269 method_29236(boolean swingHand) {
		return swingHand ? field_5812 : field_21466;
	}
}
