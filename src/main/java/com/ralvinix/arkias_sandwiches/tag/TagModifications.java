/*
 * Keeps a shared, ordered list of per-mod tag additions, which a static initializer fills with
 * food item names for the SWEET and SAVORY tag ids, one registration per mod. apply takes a tag's
 * current entries, lets each registration append its items for that tag in registration order, and
 * returns the result without touching the input. The names are only resolved when apply runs, and
 * only for mods reported as loaded, so a wrong name shows up as a logged warning rather than an
 * error at class load.
 */
package com.ralvinix.arkias_sandwiches.tag;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.tag.TagModModification.TagModification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_6880;

public class TagModifications {
	/**
	 * Public and mutable: anything appended here, through createAndRegister or directly, takes
	 * part in every later apply call, in list order.
	 */
	public static List<TagModModification> modifications = new ArrayList<>();

	public static Collection<class_6880<class_1792>> apply(class_2960 id, Collection<? extends class_6880<class_1792>> entries,
			class_5455 registryManager) {
		// The copy is what the registrations append to; no duplicate check is made, so an item
		// already in the tag can end up listed twice.
		List<class_6880<class_1792>> newEntries = new ArrayList<>(entries);
		modifications.forEach(modification -> {
			modification.modifyIfPresent(id, newEntries, registryManager);
		});
		// Stream.toList returns an unmodifiable list, so callers cannot add to the result.
		return newEntries.stream().toList();
	}

	/**
	 * Each call appends a new registration even when the mod id is already present, so registering
	 * the same mod twice adds its items twice.
	 */
	public static TagModModification createAndRegister(String modid, List<TagModification> modifications) {
		TagModModification tagModModification = new TagModModification(modid, modifications);
		TagModifications.modifications.add(tagModModification);
		return tagModModification;
	}

	static {
		// spotless:off
		createAndRegister("foodplusid", List.of(
			new TagModification(ArkiasSandwiches.SWEET.comp_327(), List.of(
				"gold_beetroot","gold_potato","apple_pie","carrot_pie","sweet_berries_pie","glow_berries_pie","varenie","glow_varenie","apple_juice",
					"beetroot_juice","carrot_juice","glow_berries_juice","melon_juice","milk_shake","sweet_berries_juice","cocoa_shake","berry_cookie",
					"glow_berry_cookie","beetroot_cookie","carrot_cookie","caramel","black_candy","blue_candy","brown_candy","cyan_candy",
				"gray_candy","green_candy","light_blue_candy","light_gray_candy","lime_candy","magenta_candy","orange_candy",
				"pink_candy","purple_candy","red_candy","white_candy","yellow_candy","red_sus_candy","chocolate","beet_bread","medovik","medovik_slice",
				"bee_pill","honey_cookie","honey_gum","golden_turnip","mysterious_medicine"
				)),
			new TagModification(ArkiasSandwiches.SAVORY.comp_327(), List.of(
				"beef_salad","pork_salad","chicken_salad","fish_salad","salmon_salad","mutton_salad","rabbit_salad","beef_sandwich",
				"pork_sandwich","mutton_sandwich","chicken_sandwich","salmon_sandwich","rabbit_sandwich","fish_sandwich","tolchonka",
				"pumpkin_soup","baked_flesh","ad_soup","awful_stew","fried_pumpkin_seed","fried_mushroom1","fried_mushroom2","lichen_bread",
				"sea_salad","sunflower_seeds","fried_sunflower_seeds","carrot_bread","potato_bread","raw_frog_leg","cooked_frog_leg","raw_stride",
				"cooked_stride","turnip","raw_sniffer_meat","cooked_sniffer_meat","hot_stuff","bat_wing","cooked_bat_wing"
			))
			));
		// A registration may hold one TagModification for a single tag, as here, or one per tag,
		// as for chococraft below.
		createAndRegister("bosses_of_mass_destruction", List.of(
			new TagModification(ArkiasSandwiches.SWEET.comp_327(),
				List.of("crystal_fruit")
				)
			));
		createAndRegister("charm", List.of(
			new TagModification(ArkiasSandwiches.SAVORY.comp_327(),
				List.of("mixed_stew")
				)
			));
		// Both tags are covered in one registration; modifyIfPresent filters by tagId, so a SWEET
		// lookup applies only the first list.
		createAndRegister("chococraft", List.of(
			new TagModification(ArkiasSandwiches.SWEET.comp_327(),
				List.of("gysahl_green","loverly_gysahl_green","gold_gysahl","red_gysahl","pink_gysahl","gysahl_cake")
				),
			new TagModification(ArkiasSandwiches.SAVORY.comp_327(),
				List.of("chocobo_drumstick_raw","chocobo_drumstick_cooked","pickled_gysahl_raw","pickled_gysahl_cooked")
				)
			));
		createAndRegister("fishofthieves", List.of(
			new TagModification(ArkiasSandwiches.SAVORY.comp_327(),
				List.of("earthworms","grubs","leeches","splashtail","cooked_splashtail","pondie","cooked_pondie","islehopper","cooked_islehopper","ancientscale","cooked_ancientscale","plentifin",
					"cooked_plentifin","wildsplash","cooked_wildsplash","devilfish","cooked_devilfish","battlegill","cooked_battlegill","wrecker","cooked_wrecker","stormfish","cooked_stormfish")
				)
			));
		createAndRegister("lightwithin", List.of(
			new TagModification(ArkiasSandwiches.SWEET.comp_327(),
				List.of("luxmutua_berry","luxcognita_berry","luxintus_berry")
				)
			));
		// Builds 24 names, four per colour in colour order: "blue" gives blue_berries,
		// blue_berry_juice, blue_berry_pie and blue_berry_cake.
		List<String> moreBerries = Arrays.stream(new String[]{"blue","yellow","orange","purple","green","black"}).flatMap(s -> Arrays.stream(new String[]{s+"_berries",s+"_berry_juice",s+"_berry_pie",s+"_berry_cake"})).collect(Collectors.toList());
		// The two sweet berry items are added by hand, bringing the list to 26 names.
		moreBerries.add("sweet_berry_juice");
		moreBerries.add("sweet_berry_pie");
		createAndRegister("moreberries", List.of(
			new TagModification(ArkiasSandwiches.SWEET.comp_327(), moreBerries)
			));
		createAndRegister("natures_spirit", List.of(
			new TagModification(ArkiasSandwiches.SWEET.comp_327(),
					List.of("coconut_half","young_coconut_half")
					),
			new TagModification(ArkiasSandwiches.SAVORY.comp_327(),
				List.of("desert_turnip","green_olives","black_olives","whole_pizza")
				)
			));
		createAndRegister("netherdepthsupgrade", List.of(
			new TagModification(ArkiasSandwiches.SAVORY.comp_327(),
				List.of("lava_pufferfish","obsidianfish","searing_cod","bonefish","wither_bonefish","blazefish","magmacubefish","glowdine","soulsucker","fortress_grouper","eyeball_fish")
				)
			));
		// Each of the 16 prefixes gets "_berries", e.g. "night" becomes night_berries.
		createAndRegister("strangeberries", List.of(
			new TagModification(ArkiasSandwiches.SWEET.comp_327(), Stream.of("speed","haste","strength","regeneration","healing","leaping","night","crimson_fire","warped_fire","resistance","ascending","invisibility","dolphin","sea","rotten","golden").map(b -> b+"_berries").toList())
			));
		createAndRegister("sushimod", List.of(
			new TagModification(ArkiasSandwiches.SAVORY.comp_327(),
				List.of("cucumber","rice","nori","rice_ball","raw_calamari","cooked_calamari","fish_roll","salmon_roll","clownfish_roll","calamari_roll","cucumber_roll","mushroom_roll","sashimi","salmon_sashimi","clownfish_sashimi","calamari_sashimi","pufferfish_roll","rainbow_roll")
				)
			));
		// List order inside a registration does not matter, since each apply call only uses the
		// entry whose tagId matches.
		createAndRegister("wilderwild", List.of(
			new TagModification(ArkiasSandwiches.SAVORY.comp_327(),
				List.of("baobab_nut","crab_claw","cooked_crab_claw","scorched_eye")
				),
			new TagModification(ArkiasSandwiches.SWEET.comp_327(),
				List.of("prickly_pear","split_coconut","peeled_prickly_pear")
				)
			));
		// spotless:on
	}
}
