/*
 * Starts the client through TestHost and checks that each object held by the mod's holder classes
 * is the very instance found under its id in the matching class_7923 registry, and that both
 * payload ids are known to PayloadTypeRegistry.playS2C(). A second test runs
 * StandInLoader.runDatagen, checks that the generator class is loaded only by that call, and
 * checks that the generated dir is absent or empty afterwards.
 */
package com.ralvinix.arkias_sandwiches;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.arkias_sandwiches.block.BlockReg;
import com.ralvinix.arkias_sandwiches.block.entity.BlockEntityReg;
import com.ralvinix.arkias_sandwiches.component.DataComponentReg;
import com.ralvinix.arkias_sandwiches.gui.ScreenHandlerReg;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.group.ItemGroupReg;
import com.ralvinix.arkias_sandwiches.networking.InitialSyncPayload;
import com.ralvinix.arkias_sandwiches.networking.SandwichEffectsLearnedPayload;
import java.nio.file.Files;
import java.util.Arrays;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.class_1747;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** What the main entrypoint registers, and a data generation run. */
class RegistrationTest {
	private static class_2960 id(String path) {
		return class_2960.method_60655("arkias-sandwiches", path);
	}

	@Test
	void initializeRegistersEverything() {
		TestHost.client();
		assertSame(ItemReg.Sandwich, class_7923.field_41178.method_10223(id("sandwich")));
		assertSame(ItemReg.SandwichBundle, class_7923.field_41178.method_10223(id("sandwich_bundle")));
		// The item under sandwich_station must be a class_1747 whose method_7711 gives back
		// BlockReg.SANDWICH_STATION; any other item type fails the cast with ClassCastException
		// before the assertion runs.
		assertSame(BlockReg.SANDWICH_STATION, ((class_1747) class_7923.field_41178.method_10223(id("sandwich_station"))).method_7711());
		assertSame(BlockReg.SANDWICH_STATION, class_7923.field_41175.method_10223(id("sandwich_station")));
		assertSame(BlockEntityReg.SANDWICH_STATION_BLOCK_ENTITY, class_7923.field_41181.method_10223(id("sandwich_station_block_entity")));
		assertSame(ScreenHandlerReg.SANDWICH_STATION_SCREEN_HANDLER, class_7923.field_41187.method_10223(id("sandwich_station")));
		assertSame(ItemGroupReg.ITEM_GROUP, class_7923.field_44687.method_10223(id("item_group")));
		// Unlike the other lookups, this one goes from value to id, and the expected id has
		// namespace minecraft and path arkia_sandwich rather than the mod's own namespace.
		assertEquals(class_2960.method_60654("minecraft:arkia_sandwich"), class_7923.field_49658.method_10221(DataComponentReg.SANDWICH));
		assertNotNull(PayloadTypeRegistry.playS2C().get(InitialSyncPayload.ID.comp_2242()));
		assertNotNull(PayloadTypeRegistry.playS2C().get(SandwichEffectsLearnedPayload.ID.comp_2242()));
	}

	@Test
	void dataGenerationRunsTheEntrypointAndGeneratesNothing() throws Exception {
		String generator = "com.ralvinix.arkias_sandwiches.ArkiasSandwichesDataGenerator";
		// The check is a precondition, so no earlier step in the same JVM may load the generator
		// class, or the test fails before datagen runs.
		assertFalse(loaded(generator));
		StandInLoader.runDatagen();
		assertTrue(loaded(generator));
		var generated = TestHost.dir("generated");
		assertTrue(!Files.exists(generated) || Files.list(generated).findAny().isEmpty());
	}

	private static boolean loaded(String name) {
		// ByteBuddyAgent.install attaches an instrumentation agent to the running JVM, and
		// getAllLoadedClasses only lists classes that are already loaded, so asking does not load
		// the class the way Class.forName would.
		return Arrays.stream(ByteBuddyAgent.install().getAllLoadedClasses()).anyMatch(c -> c.getName().equals(name));
	}
}
