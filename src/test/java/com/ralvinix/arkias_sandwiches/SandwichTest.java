/*
 * Drives the sandwich items through real game calls and checks what they derive from their
 * ingredients. A player on a fresh server opens a stack of two bundles. Sandwiches built by
 * TestHost.sandwich are checked for the values in their class_9334.field_50075 component, their
 * seed and vibes, their effects, their names and their tooltip lines. The creative tab's entries
 * are compared with the registry items that the station accepts as bread. Every test first starts
 * the client through TestHost, and the tooltip and effect checks read the static
 * ArkiasSandwiches.config and ArkiasSandwiches.playerData.
 */
package com.ralvinix.arkias_sandwiches;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.arkias_sandwiches.block.BlockReg;
import com.ralvinix.arkias_sandwiches.block.entity.SandwichStationBlockEntity;
import com.ralvinix.arkias_sandwiches.component.DataComponentReg;
import com.ralvinix.arkias_sandwiches.component.SandwichContentsComponent;
import com.ralvinix.arkias_sandwiches.config.EffectConfigs;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.SandwichItem;
import com.ralvinix.arkias_sandwiches.item.group.ItemGroupReg;
import com.ralvinix.arkias_sandwiches.storage.PlayerData;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Opening bundles, what a sandwich makes of its ingredients, and the creative tab. */
class SandwichTest {
	/**
	 * Turns the tooltip lines into plain strings so that a whole tooltip can be compared as one
	 * list.
	 */
	private static List<String> tooltip(class_1799 stack) {
		return stack.method_7950(class_1792.class_9635.field_51353, null, class_1836.field_41070).stream().map(class_2561::getString).toList();
	}

	@Test
	void usingABundleGivesSixSandwichesAndDropsWhatDoesNotFit() {
		MinecraftServer server = TestHost.server("bundle" + System.nanoTime());
		class_3222 player = server.connect("Sam", UUID.randomUUID());
		// The bundle holds two field_8463, one field_8511 and bread field_8229, with
		// Optional.empty() as seed.
		SandwichContentsComponent contents = new SandwichContentsComponent(List.of(new class_1799(class_1802.field_8463), new class_1799(class_1802.field_8463),
				new class_1799(class_1802.field_8511)), new class_1799(class_1802.field_8229), Optional.empty());
		class_1799 bundles = new class_1799(ItemReg.SandwichBundle, 2);
		bundles.method_57379(DataComponentReg.SANDWICH, contents);
		player.method_6122(class_1268.field_5808, bundles);
		bundles.method_7913(server.method_30002(), player, class_1268.field_5808);
		// The first use takes one of the two bundles, and the sandwiches it yields are expected in
		// inventory slot 1.
		assertEquals(1, bundles.method_7947());
		class_1799 sandwiches = player.method_31548().method_5438(1);
		assertEquals(6, sandwiches.method_7947());
		SandwichContentsComponent opened = sandwiches.method_57824(DataComponentReg.SANDWICH);
		// The opened stack has a seed while the bundle's contents have none, yet the two must be
		// equal, so the component's equals must not tell them apart by seed.
		assertEquals(contents, opened);
		assertTrue(opened.seed().isPresent());

		// Slots 1 to 35 get 64 of field_8407 each, so the second bundle's sandwiches find no free
		// slot.
		for (int slot = 1; slot < 36; slot++) {
			player.method_31548().method_5447(slot, new class_1799(class_1802.field_8407, 64));
		}
		bundles.method_7913(server.method_30002(), player, class_1268.field_5808);
		// The second opening must leave the 6 sandwiches as one class_1542 entity, and only the
		// first entity of method_27909 is looked at. Anything else gives 0 and fails.
		assertEquals(6, server.method_30002().method_27909().iterator().next() instanceof net.minecraft.class_1542 drop ? drop.method_6983().method_7947() : 0);
		server.stop();
	}

	@Test
	void foodValuesSeedAndVibesComeFromTheIngredients() {
		TestHost.client();
		class_1799 sandwich = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8463, class_1802.field_8511, class_1802.field_8463);
		class_4174 food = sandwich.method_57824(class_9334.field_50075);
		// Integer division: 12 / 6 + 1 + 1 = 2 + 1 + 1 = 4.
		assertEquals(12 / 6 + 1 + 1, food.comp_2491());
		// Expected 20 / 6 + 0.1 + 1.5, about 3.333 + 1.6 = 4.933.
		assertEquals(20f / 6 + 0.1f + 1.5f, food.comp_2492(), 1e-4);
		// Expected 3 × 1.6 / 6 = 0.8.
		assertEquals(3 * 1.6f / 6, food.comp_2494(), 1e-4);
		assertTrue(food.comp_2493());
		// (100 / 1200 × 2 + 2) / 6 = 2.1667 / 6 ≈ 0.3611, so the expected vibes below are 2 ×
		// 0.3611 − 10 × 0.5 × 0.8 / 6 ≈ 0.7222 − 0.6667 ≈ 0.0556.
		float goldenApple = (100 / 1200f * 2 + 2) / 6;
		assertEquals(2 * goldenApple - 10 * 0.5f * 0.8f / 6, SandwichItem.getSandwichVibes(sandwich), 1e-5);
		class_1799 reordered = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8511, class_1802.field_8463, class_1802.field_8463);
		// The same three ingredients in another order, with no seed given, must give the same
		// seed, the same component hashCode and the same effect list, so these follow the
		// ingredients and not their order.
		assertEquals(SandwichItem.getSeed(sandwich), SandwichItem.getSeed(reordered));
		assertEquals(sandwich.method_57824(DataComponentReg.SANDWICH).hashCode(), reordered.method_57824(DataComponentReg.SANDWICH).hashCode());
		assertEquals(food.comp_2495(), reordered.method_57824(class_9334.field_50075).comp_2495());
		class_4174 plain = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8279).method_57824(class_9334.field_50075);
		// A sandwich of field_8279 alone has comp_2493 false and no effects.
		assertFalse(plain.comp_2493());
		assertEquals(List.of(), plain.comp_2495());
	}

	@Test
	void effectsFollowTheEffectConfig() {
		TestHost.client();
		EffectConfigs config = ArkiasSandwiches.config.effectConfigs();
		class_6880<class_1291> weaving = class_1294.field_50119;
		Set<class_6880<class_1291>> positive = new HashSet<>(), negative = new HashSet<>();
		// Seeds 0 to 399 are tried, each with a sandwich of two field_8367 and one of two
		// field_8511, and every effect entry produced is checked against the config.
		for (int seed = 0; seed < 400; seed++) {
			for (class_1792 ingredient : List.of(class_1802.field_8367, class_1802.field_8511)) {
				for (class_4174.class_9423 entry : TestHost.sandwich(class_1802.field_8229, seed, ingredient, ingredient).method_57824(class_9334.field_50075).comp_2495()) {
					// Effects from field_8367 sandwiches are gathered in positive and those from
					// field_8511 in negative, for the set checks after the loops.
					class_6880<class_1291> effect = entry.comp_2496().method_5579();
					(ingredient == class_1802.field_8367 ? positive : negative).add(effect);
					assertFalse(config.excluded().contains(effect), effect.method_55840());
					// method_5578 must stay below the limit the config gives this effect, or below
					// 10 when the config names no limit for it.
					int limit = config.amplifierLimits().stream().filter(l -> l.effect().equals(effect)).mapToInt(EffectConfigs.EffectLimit::limit).findFirst().orElse(10);
					assertTrue(entry.comp_2496().method_5578() < limit, entry.comp_2496().toString());
					// A configured minimum is multiplied by 20 before the comparison, so a
					// configured 30 needs a method_5584 of at least 600.
					config.minimumDurations().stream().filter(m -> m.effect().equals(effect))
							.forEach(m -> assertTrue(entry.comp_2496().method_5584() >= m.duration() * 20, entry.comp_2496().toString()));
					assertTrue(entry.comp_2497() > 0 && entry.comp_2497() <= 1);
				}
			}
		}
		assertTrue(positive.contains(weaving));
		assertFalse(negative.contains(weaving));
		// Every effect from field_8367 has method_5573 true, class_1294.field_50119 aside, which
		// must still appear among them. No effect from field_8511 has method_5573 true.
		assertTrue(positive.stream().allMatch(e -> e.comp_349().method_5573() || e.equals(weaving)));
		assertTrue(negative.stream().noneMatch(e -> e.comp_349().method_5573()));
	}

	@Test
	void namesFollowTheDominantIngredients() {
		TestHost.client();
		class_1792 apple = class_1802.field_8279, beef = class_1802.field_8176, cookie = class_1802.field_8423, bread = class_1802.field_8229;
		assertEquals("Apple Sandwich", TestHost.sandwich(bread, null, apple).method_7964().getString());
		// Traced cases: counts {2 apple, 1 beef} name both, {3, 2, 1 cookie} name the top two, {2,
		// 1, 1} name only apple, {1, 1, 1} name none, and a single ingredient names itself.
		assertEquals("Apple and Steak Sandwich", TestHost.sandwich(bread, null, apple, apple, beef).method_7964().getString());
		assertEquals("Apple and Steak Sandwich", TestHost.sandwich(bread, null, apple, apple, apple, beef, beef, cookie).method_7964().getString());
		assertEquals("Apple Sandwich", TestHost.sandwich(bread, null, apple, apple, beef, cookie).method_7964().getString());
		assertEquals("Sandwich", TestHost.sandwich(bread, null, apple, beef, cookie).method_7964().getString());
	}

	@Test
	void tooltipHidesEffectsUntilTheyAreKnown() {
		TestHost.client();
		class_1799 sandwich = TestHost.sandwich(class_1802.field_8229, 7, class_1802.field_8463, class_1802.field_8463, class_1802.field_8176);
		// With no known pair for seed 7 and these vibes, a blank line and two hint lines take the
		// place of effects, and two equal ingredients share one line ending in x2.
		assertEquals(List.of("Golden Apple and Steak Sandwich", "Contains:", " Golden Apple x2", " Steak", "On Bread", "", "Unknown effects.", "Eat it to find out!"), tooltip(sandwich));
		// playerData is replaced with a fresh one, so the only known pair is the one added next,
		// made of seed 7 and this sandwich's vibes.
		ArkiasSandwiches.playerData = new PlayerData();
		ArkiasSandwiches.playerData.getKnownPairs().add(new PlayerData.KnownPair(7, SandwichItem.getSandwichVibes(sandwich)));
		List<String> known = tooltip(sandwich);
		List<class_4174.class_9423> effects = sandwich.method_57824(class_9334.field_50075).comp_2495();
		assertEquals("Effects:", known.get(6));
		// Indexes 0 to 6 hold the name, the contents block, the blank line and "Effects:", and
		// each effect adds one line after them.
		assertEquals(effects.size(), known.size() - 7);
		// The first effect line is expected to belong to the entry with the highest comp_2497,
		// with ties going to the larger method_5584.
		class_4174.class_9423 first = effects.stream().max((a, b) -> a.comp_2497() != b.comp_2497() ? Float.compare(a.comp_2497(), b.comp_2497())
				: a.comp_2496().method_5584() - b.comp_2496().method_5584()).orElseThrow();
		String name = first.comp_2496().method_5579().comp_349().method_5560().getString() + " " + (first.comp_2496().method_5578() + 1) + " (" + first.comp_2496().method_5584() / 20 + "s)";
		// A comp_2497 of exactly 1 prints no percentage, and anything else is cut to a whole
		// percent: 0.755 gives "75% ". A method_5578 of 0 with a method_5584 of 300 ends in " 1
		// (15s)".
		assertEquals(first.comp_2497() == 1f ? " " + name : " " + (int) (first.comp_2497() * 100) + "% " + name, known.get(7));
		// A sandwich with no effects has neither a blank line nor an effects block, and its
		// tooltip ends at the bread line.
		assertEquals(List.of("Apple Sandwich", "Contains:", " Apple", "On Bread"), tooltip(TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8279)));
	}

	@Test
	void creativeTabListsTheStationThenOneSandwichPerBread() {
		TestHost.client();
		ItemGroupReg.ITEM_GROUP.updateEntries();
		// The entries are copied after updateEntries so that index checks work on a fixed list.
		List<class_1799> entries = List.copyOf(ItemGroupReg.ITEM_GROUP.method_47313());
		assertSame(BlockReg.SANDWICH_STATION.method_8389(), entries.getFirst().method_7909());
		List<class_1792> breads = class_7923.field_41178.method_10220().filter(i -> SandwichStationBlockEntity.isValidBread(new class_1799(i))).toList();
		// After the station, the tab holds one sandwich for each registry item that isValidBread
		// accepts, in registry iteration order.
		assertEquals(breads, entries.subList(1, entries.size()).stream().map(s -> SandwichItem.getBread(s).method_7909()).toList());
		// Every sandwich in the tab carries exactly three contained food stacks.
		assertTrue(entries.stream().skip(1).allMatch(s -> s.method_31574(ItemReg.Sandwich) && SandwichItem.getContainedFoodStacks(s).size() == 3));
		assertSame(ItemReg.Sandwich, ItemGroupReg.ITEM_GROUP.method_7747().method_7909());
	}
}
