/*
 * Checks the mod's behavior while the test-only mod sushimod is loaded: the item tags added on a
 * data reload, and sushimod items counted as bread.
 */
package com.ralvinix.arkias_sandwiches;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.arkias_sandwiches.block.entity.SandwichStationBlockEntity;
import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Tag compat and compat breads, with the test-only mod sushimod loaded (src/test/resources/fabric.mod.json). */
class CompatTest {
	private static List<String> tag(MinecraftServer server, String name) {
		// Returns the ids of the items in one of the mod's item tags, in tag order.
		return server.getItemTags().get(class_2960.method_60655("arkias-sandwiches", name)).stream().map(e -> e.method_55840()).toList();
	}

	@Test
	void aDataReloadAddsTheItemsOfLoadedModsThatExist() {
		// The nanoTime suffix gives each run a new world directory, so no earlier data is read.
		MinecraftServer server = TestHost.server("tags" + System.nanoTime());
		String log = TestHost.logOf(server::reloadData);
		// Rice is listed for compat but the log reports it as failed, while nori loads quietly;
		// only items that resolve end up in the tags.
		assertTrue(log.contains("Failed tag compat for sushimod:rice"), log);
		assertFalse(log.contains("Failed tag compat for sushimod:nori"), log);
		assertEquals(List.of("sushimod:cucumber", "sushimod:nori"), tag(server, "savory"));
		assertEquals(List.of(), tag(server, "sweet"));
		server.stop();
	}

	@Test
	void noriIsBreadWhileItsModIsLoaded() {
		TestHost.client();
		// Nori is accepted as bread, while cucumber from the same mod is not.
		assertTrue(SandwichStationBlockEntity.isValidBread(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("sushimod", "nori")))));
		assertFalse(SandwichStationBlockEntity.isValidBread(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("sushimod", "cucumber")))));
	}
}
