// Stand-in for Minecraft's Items (class_1802), so the mod runs without the game.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8162 = of("air");
	public static final class_1792 field_8229 = of("bread");
	public static final class_1792 field_8423 = of("cookie");
	public static final class_1792 field_8512 = of("baked_potato");
	public static final class_1792 field_20414 = of("honeycomb");
	public static final class_1792 field_8407 = of("paper");
	public static final class_1792 field_8463 = of("golden_apple");
	public static final class_1792 field_8367 = of("enchanted_golden_apple");
	public static final class_1792 field_28659 = of("glow_berries");
	public static final class_1792 field_8233 = of("chorus_fruit");
	public static final class_1792 field_8071 = of("golden_carrot");
	public static final class_1792 field_8766 = of("suspicious_stew");
	public static final class_1792 field_8279 = of("apple");
	public static final class_1792 field_8176 = of("cooked_beef");
	public static final class_1792 field_8511 = of("rotten_flesh");
	public static final class_1792 field_8680 = of("spider_eye");

	private class_1802() {
	}

	/**
	 * Items are looked up here, not registered as in Minecraft, so each id must already be
	 * registered when this class loads.
	 */
	private static class_1792 of(String id) {
		return class_7923.field_41178.method_17966(class_2960.method_60654(id)).orElseThrow();
	}
}
