/*
 * Places the sandwich station at POS in the world of a freshly started server and works it through
 * server ticks, a connected player's screen handler, sided inventory calls, and a save and reload
 * of the same dir. The slot layout the tests rely on: 0 takes bread, 1 to 9 take ingredients, and
 * 10 holds output bundles, whose count tracks the scarcest input. Every test works in a dir named
 * with System.nanoTime(), so it starts on a world of its own, and stops its server at the end.
 */
package com.ralvinix.arkias_sandwiches;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.arkias_sandwiches.block.BlockReg;
import com.ralvinix.arkias_sandwiches.block.entity.SandwichStationBlockEntity;
import com.ralvinix.arkias_sandwiches.component.DataComponentReg;
import com.ralvinix.arkias_sandwiches.config.Config;
import com.ralvinix.arkias_sandwiches.config.SandwichConfigs;
import com.ralvinix.arkias_sandwiches.gui.SandwichStationScreenHandler;
import com.ralvinix.arkias_sandwiches.gui.client.SandwichStationScreen;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import java.util.List;
import java.util.UUID;
import java.util.stream.StreamSupport;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** The sandwich station placed in a world, used, filled, saved and broken. */
class StationTest {
	private static final class_2338 POS = new class_2338(1, 64, 1);

	/**
	 * Sets the station's default state at POS, then casts the block entity there; if no
	 * SandwichStationBlockEntity was made, the cast throws.
	 */
	private static SandwichStationBlockEntity place(MinecraftServer server) {
		server.method_30002().method_8501(POS, BlockReg.SANDWICH_STATION.method_9564());
		return (SandwichStationBlockEntity) server.method_30002().method_8321(POS);
	}

	/**
	 * Writes straight into the block entity, bypassing the slot rules: the first stack goes to
	 * slot 0, the bread slot, and the rest go to ingredient slots from 1 onward.
	 */
	private static void fill(SandwichStationBlockEntity station, class_1799... stacks) {
		for (int i = 0; i < stacks.length; i++) {
			station.method_5447(i, stacks[i]);
		}
	}

	@Test
	void craftingConsumesTheInputsAsTheWorldTicks() {
		MinecraftServer server = TestHost.server("station" + System.nanoTime());
		SandwichStationBlockEntity station = place(server);
		fill(station, new class_1799(class_1802.field_8229, 3), new class_1799(class_1802.field_8279, 5), new class_1799(class_1802.field_8176, 2));
		server.tick();
		// After one tick, slot 10 shows as many bundles as the scarcest input allows: min(3, 5, 2)
		// = 2.
		class_1799 output = station.method_5438(10);
		assertEquals(2, output.method_7947());
		assertSame(ItemReg.SandwichBundle, output.method_7909());
		var contents = output.method_57824(DataComponentReg.SANDWICH);
		// The bundle's contents keep the ingredient slot order, field_8279 then field_8176, and
		// the bread is held apart from them.
		assertEquals(List.of(class_1802.field_8279, class_1802.field_8176), contents.components().stream().map(class_1799::method_7909).toList());
		assertSame(class_1802.field_8229, contents.bread().method_7909());
		// Taking one bundle uses up one of each input: after the next tick the inputs read 2, 4
		// and 1, and the output reads min(2, 4, 1) = 1.
		assertEquals(1, station.method_5434(10, 1).method_7947());
		server.tick();
		assertEquals(List.of(2, 4, 1, 1), List.of(station.method_5438(0).method_7947(), station.method_5438(1).method_7947(), station.method_5438(2).method_7947(), station.method_5438(10).method_7947()));
		station.method_5434(10, 1);
		// Slot 2 held the last field_8176 and is empty right after the take, with no tick in
		// between.
		assertTrue(station.method_5438(2).method_7960());
		server.stop();
	}

	@Test
	void slotsAndShiftClicksFollowTheBreadAndIngredientRules() {
		MinecraftServer server = TestHost.server("rules" + System.nanoTime());
		class_3222 player = server.connect("Alex", UUID.randomUUID());
		place(server);
		class_3218 world = server.method_30002();
		// Calling method_55781 on the station's state with a hit on the class_2350.field_11036
		// face must leave a SandwichStationScreenHandler in player.field_7512 and a
		// SandwichStationScreen on the client.
		world.method_8320(POS).method_55781(world, player, new class_3965(POS, class_2350.field_11036));
		class_1703 handler = player.field_7512;
		assertInstanceOf(SandwichStationScreenHandler.class, handler);
		assertEquals("Sandwich Station", ((SandwichStationScreen) class_310.method_1551().field_1755).method_25440().getString());
		class_1799 oneFilling = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8279);
		for (class_1799 bread : List.of(new class_1799(class_1802.field_8229), new class_1799(class_1802.field_8423), new class_1799(class_1802.field_8512),
				new class_1799(class_1802.field_20414), new class_1799(class_1802.field_8407), oneFilling)) {
			// The bread slot also accepts field_8407, which the ingredient slot refuses, and a
			// sandwich that has exactly one filling.
			assertTrue(handler.method_7611(0).method_7680(bread), bread.toString());
		}
		// A sandwich is refused as bread when its own bread is the sandwich item or when it has
		// two fillings.
		assertFalse(handler.method_7611(0).method_7680(TestHost.sandwich(oneFilling.method_7909(), null, class_1802.field_8279)));
		class_1799 twoFillings = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8279, class_1802.field_8176);
		assertFalse(handler.method_7611(0).method_7680(twoFillings));
		assertFalse(handler.method_7611(0).method_7680(new class_1799(class_1802.field_8279)));
		assertTrue(handler.method_7611(1).method_7680(new class_1799(class_1802.field_8279)));
		assertFalse(handler.method_7611(1).method_7680(new class_1799(class_1802.field_8407)));
		assertFalse(handler.method_7611(1).method_7680(oneFilling));
		// The output slot accepts nothing, not even bread.
		assertFalse(handler.method_7611(10).method_7680(new class_1799(class_1802.field_8229)));
		Config saved = ArkiasSandwiches.config;
		var colors = saved.sandwichConfigs().colorsConfig();
		try {
			// field_8279 is listed in SandwichConfigs with true, after which the bread slot takes
			// it and the ingredient slot refuses it. finally puts back the shared static config
			// that later tests read.
			ArkiasSandwiches.config = new Config(new SandwichConfigs(colors, List.of(class_1802.field_8279), true), saved.effectConfigs());
			assertTrue(handler.method_7611(0).method_7680(new class_1799(class_1802.field_8279)));
			assertFalse(handler.method_7611(0).method_7680(twoFillings));
			assertFalse(handler.method_7611(0).method_7680(new class_1799(BlockReg.SANDWICH_STATION)));
			assertFalse(handler.method_7611(1).method_7680(new class_1799(class_1802.field_8279)));
		} finally {
			ArkiasSandwiches.config = saved;
		}
		player.method_31548().method_7394(new class_1799(class_1802.field_8279, 4));
		player.method_31548().method_7394(new class_1799(class_1802.field_8407, 2));
		// field_7794 clicks on handler slots 38 and 39 send the 4 field_8279 to ingredient slot 1
		// and the 2 field_8407 to bread slot 0, each to the only slot type that accepts it.
		handler.method_7593(38, 0, class_1713.field_7794, player);
		handler.method_7593(39, 0, class_1713.field_7794, player);
		assertEquals(4, handler.method_7611(1).method_7677().method_7947());
		assertEquals(2, handler.method_7611(0).method_7677().method_7947());
		// The same click on slot 1 empties it, and all 4 field_8279 return to the player's
		// field_7547.
		handler.method_7593(1, 0, class_1713.field_7794, player);
		assertTrue(handler.method_7611(1).method_7677().method_7960());
		assertEquals(4, player.method_31548().field_7547.stream().filter(s -> s.method_31574(class_1802.field_8279)).mapToInt(class_1799::method_7947).sum());
		// Inputs 9, 3, 4 and 7 give min = 3 bundles in slot 10 after a tick.
		fill((SandwichStationBlockEntity) world.method_8321(POS), new class_1799(class_1802.field_8229, 9), new class_1799(class_1802.field_8279, 3),
				new class_1799(class_1802.field_8071, 4), new class_1799(class_1802.field_8680, 7));
		server.tick();
		assertEquals(3, handler.method_7611(10).method_7677().method_7947());
		// One click moves all 3 bundles from slot 10 to the player.
		handler.method_7593(10, 0, class_1713.field_7794, player);
		assertEquals(3, player.method_31548().field_7547.stream().filter(s -> s.method_31574(ItemReg.SandwichBundle)).mapToInt(class_1799::method_7947).sum());
		server.stop();
	}

	@Test
	void sidedAccessUsesTopSidesAndBottom() {
		MinecraftServer server = TestHost.server("sided" + System.nanoTime());
		SandwichStationBlockEntity station = place(server);
		class_1799 bread = new class_1799(class_1802.field_8229);
		class_1799 apple = new class_1799(class_1802.field_8279);
		// The top face exposes only slot 0, the bottom face only slot 10, and each of the four
		// other faces slots 1 to 9.
		assertArrayEquals(new int[]{0}, station.method_5494(class_2350.field_11036));
		assertArrayEquals(new int[]{10}, station.method_5494(class_2350.field_11033));
		for (class_2350 side : List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039)) {
			assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9}, station.method_5494(side));
			// From a side face, slot 3 takes field_8279 but not field_8407, and slot 0 refuses
			// even bread.
			assertTrue(station.method_5492(3, apple, side));
			assertFalse(station.method_5492(3, new class_1799(class_1802.field_8407), side));
			assertFalse(station.method_5492(0, bread, side));
		}
		assertTrue(station.method_5492(0, bread, class_2350.field_11036));
		assertFalse(station.method_5492(0, apple, class_2350.field_11036));
		// Slot 10 takes no insertion, even from the bottom face that exposes it.
		assertFalse(station.method_5492(10, bread, class_2350.field_11033));
		// method_5493 is true for slot 10 even when asked with the top face, which does not expose
		// slot 10, and false for slot 0 when asked with the bottom face.
		assertTrue(station.method_5493(10, bread, class_2350.field_11036));
		assertFalse(station.method_5493(0, bread, class_2350.field_11033));
		server.stop();
	}

	@Test
	void inputsSurviveASaveAndDropWhenBrokenWithTheLootTableButThePreviewDoesNot() {
		String dir = "saved" + System.nanoTime();
		MinecraftServer server = TestHost.server(dir);
		fill(place(server), new class_1799(class_1802.field_8229, 2), new class_1799(class_1802.field_8279, 3));
		// The server stops right after the direct fill, with no tick, so the slots must survive
		// the save as they were written.
		server.stop();
		server = TestHost.server(dir);
		SandwichStationBlockEntity station = (SandwichStationBlockEntity) server.method_30002().method_8321(POS);
		// After the reload and one tick, slot 10 reads min(2, 3) = 2.
		server.tick();
		assertEquals(3, station.method_5438(1).method_7947());
		assertEquals(2, station.method_5438(10).method_7947());
		// Breaking the block must spawn exactly three entities, each a class_1542, in the order
		// station item, field_8229, field_8279; the 2 bundles shown in slot 10 are not dropped.
		server.method_30002().method_8651(POS, true, null);
		List<class_1792> dropped = StreamSupport.stream(server.method_30002().method_27909().spliterator(), false)
				.map(e -> ((class_1542) (class_1297) e).method_6983().method_7909()).toList();
		assertEquals(List.of(BlockReg.SANDWICH_STATION.method_8389(), class_1802.field_8229, class_1802.field_8279), dropped);
		server.stop();
	}
}
