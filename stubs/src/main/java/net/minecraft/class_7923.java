// Stand-in for Minecraft's Registries (class_7923), so the mod runs without the game.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/**
 * Only a few registries exist here, holding a small set of items, effects and the food component
 * type, so any other game id is not registered; the game fills each registry in full.
 */
public final class class_7923 {
	public static final class_2378<class_2378<?>> field_41167 = new class_2378<>(class_5321.method_29180(class_2960.method_60654("root")), null);
	public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197, "air");
	/**
	 * No default id here, unlike the game's block registry, which defaults to air.
	 */
	public static final class_2378<class_2248> field_41175 = create(key("block"), null);
	public static final class_2378<class_2591<?>> field_41181 = create(key("block_entity_type"), null);
	public static final class_2378<class_3917<?>> field_41187 = create(key("menu"), null);
	public static final class_2378<class_1761> field_44687 = create(key("creative_mode_tab"), null);
	public static final class_2378<class_9331<?>> field_49658 = create(key("data_component_type"), null);
	public static final class_2378<class_1291> field_41174 = create(key("mob_effect"), null);

	static {
		class_2378.method_10226(field_49658, "food", class_9331.<class_4174>method_57873().method_57881(class_4174.field_49992).method_57880());
		effect("speed", class_4081.BENEFICIAL);
		effect("slowness", class_4081.HARMFUL);
		effect("haste", class_4081.BENEFICIAL);
		effect("mining_fatigue", class_4081.HARMFUL);
		effect("strength", class_4081.BENEFICIAL);
		effect("instant_health", class_4081.BENEFICIAL, true);
		effect("instant_damage", class_4081.HARMFUL, true);
		effect("jump_boost", class_4081.BENEFICIAL);
		effect("nausea", class_4081.HARMFUL);
		effect("regeneration", class_4081.BENEFICIAL);
		effect("resistance", class_4081.BENEFICIAL);
		effect("fire_resistance", class_4081.BENEFICIAL);
		effect("water_breathing", class_4081.BENEFICIAL);
		effect("invisibility", class_4081.BENEFICIAL);
		effect("blindness", class_4081.HARMFUL);
		effect("night_vision", class_4081.BENEFICIAL);
		effect("hunger", class_4081.HARMFUL);
		effect("weakness", class_4081.HARMFUL);
		effect("poison", class_4081.HARMFUL);
		effect("wither", class_4081.HARMFUL);
		effect("health_boost", class_4081.BENEFICIAL);
		effect("absorption", class_4081.BENEFICIAL);
		effect("saturation", class_4081.BENEFICIAL, true);
		effect("glowing", class_4081.NEUTRAL);
		effect("levitation", class_4081.HARMFUL);
		effect("luck", class_4081.BENEFICIAL);
		effect("unluck", class_4081.HARMFUL);
		effect("slow_falling", class_4081.BENEFICIAL);
		effect("conduit_power", class_4081.BENEFICIAL);
		effect("dolphins_grace", class_4081.BENEFICIAL);
		effect("bad_omen", class_4081.NEUTRAL);
		effect("hero_of_the_village", class_4081.BENEFICIAL);
		effect("darkness", class_4081.HARMFUL);
		effect("trial_omen", class_4081.NEUTRAL);
		effect("raid_omen", class_4081.NEUTRAL);
		effect("wind_charged", class_4081.HARMFUL);
		effect("weaving", class_4081.HARMFUL);
		effect("oozing", class_4081.HARMFUL);
		effect("infested", class_4081.HARMFUL);
		item("air", null, 64);
		item("bread", food(5, 6.0f, false), 64);
		item("cookie", food(2, 0.4f, false), 64);
		item("baked_potato", food(5, 6.0f, false), 64);
		item("honeycomb", null, 64);
		item("paper", null, 64);
		item("golden_apple", food(4, 9.6f, true, effect("regeneration", 100, 1, 1f), effect("absorption", 2400, 0, 1f)), 64);
		item("enchanted_golden_apple", food(4, 9.6f, true, effect("regeneration", 400, 1, 1f), effect("resistance", 6000, 0, 1f),
				effect("fire_resistance", 6000, 0, 1f), effect("absorption", 2400, 3, 1f)), 64);
		item("glow_berries", food(2, 0.4f, false), 64);
		item("chorus_fruit", food(4, 2.4f, true), 64);
		item("golden_carrot", food(6, 14.4f, false), 64);
		// Converts into nothing here; the game's suspicious stew leaves a bowl after eating.
		item("suspicious_stew", food(6, 7.2f, true), 1);
		item("apple", food(4, 2.4f, false), 64);
		item("cooked_beef", food(8, 12.8f, false), 64);
		item("rotten_flesh", food(4, 0.8f, false, effect("hunger", 600, 0, 0.8f)), 64);
		item("spider_eye", food(2, 3.2f, false, effect("poison", 100, 0, 1f)), 64);
	}

	private class_7923() {
	}

	private static <T> class_5321<class_2378<T>> key(String id) {
		return class_5321.method_29180(class_2960.method_60654(id));
	}

	private static <T> class_2378<T> create(class_5321<class_2378<T>> key, String defaultId) {
		class_2378<T> registry = new class_2378<>(key, defaultId == null ? null : class_2960.method_60654(defaultId));
		class_2378.method_10230(field_41167, key.method_29177(), registry);
		return registry;
	}

	private static void effect(String id, class_4081 category) {
		effect(id, category, false);
	}

	private static void effect(String id, class_4081 category, boolean instant) {
		class_2378.method_10226(field_41174, id, new class_1291(category, instant));
	}

	private static class_4174.class_9423 effect(String id, int duration, int amplifier, float probability) {
		class_6880<class_1291> entry = field_41174.method_55841(class_2960.method_60654(id)).orElseThrow();
		return new class_4174.class_9423(new class_1293(entry, duration, amplifier), probability);
	}

	private static class_4174 food(int nutrition, float saturation, boolean alwaysEdible, class_4174.class_9423... effects) {
		return new class_4174(nutrition, saturation, alwaysEdible, 1.6f, Optional.empty(), List.of(effects));
	}

	private static void item(String id, class_4174 food, int maxCount) {
		class_1792.class_1793 settings = new class_1792.class_1793().method_7889(maxCount);
		class_2378.method_10226(field_41178, id, new class_1792(food == null ? settings : settings.method_19265(food)));
	}
}
