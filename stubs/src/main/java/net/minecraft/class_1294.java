// Stand-in for Minecraft's StatusEffects (class_1294), so the mod runs without the game.
package net.minecraft;

public final class class_1294 {
	public static final class_6880<class_1291> field_5904 = of("speed");
	public static final class_6880<class_1291> field_5909 = of("slowness");
	public static final class_6880<class_1291> field_5917 = of("haste");
	public static final class_6880<class_1291> field_5901 = of("mining_fatigue");
	public static final class_6880<class_1291> field_5910 = of("strength");
	public static final class_6880<class_1291> field_5915 = of("instant_health");
	public static final class_6880<class_1291> field_5921 = of("instant_damage");
	public static final class_6880<class_1291> field_5913 = of("jump_boost");
	public static final class_6880<class_1291> field_5916 = of("nausea");
	public static final class_6880<class_1291> field_5924 = of("regeneration");
	public static final class_6880<class_1291> field_5907 = of("resistance");
	public static final class_6880<class_1291> field_5918 = of("fire_resistance");
	public static final class_6880<class_1291> field_5923 = of("water_breathing");
	public static final class_6880<class_1291> field_5905 = of("invisibility");
	public static final class_6880<class_1291> field_5919 = of("blindness");
	public static final class_6880<class_1291> field_5925 = of("night_vision");
	public static final class_6880<class_1291> field_5903 = of("hunger");
	public static final class_6880<class_1291> field_5911 = of("weakness");
	public static final class_6880<class_1291> field_5899 = of("poison");
	public static final class_6880<class_1291> field_5920 = of("wither");
	public static final class_6880<class_1291> field_5914 = of("health_boost");
	public static final class_6880<class_1291> field_5898 = of("absorption");
	public static final class_6880<class_1291> field_5922 = of("saturation");
	public static final class_6880<class_1291> field_5912 = of("glowing");
	public static final class_6880<class_1291> field_5902 = of("levitation");
	public static final class_6880<class_1291> field_5926 = of("luck");
	public static final class_6880<class_1291> field_5908 = of("unluck");
	public static final class_6880<class_1291> field_5906 = of("slow_falling");
	public static final class_6880<class_1291> field_5927 = of("conduit_power");
	public static final class_6880<class_1291> field_5900 = of("dolphins_grace");
	public static final class_6880<class_1291> field_16595 = of("bad_omen");
	public static final class_6880<class_1291> field_18980 = of("hero_of_the_village");
	public static final class_6880<class_1291> field_38092 = of("darkness");
	public static final class_6880<class_1291> field_50116 = of("trial_omen");
	public static final class_6880<class_1291> field_50117 = of("raid_omen");
	public static final class_6880<class_1291> field_50118 = of("wind_charged");
	public static final class_6880<class_1291> field_50119 = of("weaving");
	public static final class_6880<class_1291> field_50120 = of("oozing");
	public static final class_6880<class_1291> field_50121 = of("infested");

	private class_1294() {
	}

	/**
	 * This only looks the id up in the effect registry and throws if it is absent, so class
	 * loading fails unless the effects are already registered; the game's StatusEffects creates
	 * and registers each effect here.
	 */
	private static class_6880<class_1291> of(String id) {
		return class_7923.field_41174.method_55841(class_2960.method_60654(id)).orElseThrow();
	}
}
