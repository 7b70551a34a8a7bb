/*
 * Checks the JSON5 config file: the defaults written when the client starts, reading back a file
 * edited by hand, and the fallback to defaults for broken or partial files. Each test ends by
 * deleting the old-format file and saving the defaults again, so tests do not leak state into one
 * another.
 */
package com.ralvinix.arkias_sandwiches;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.arkias_sandwiches.config.Config;
import com.ralvinix.arkias_sandwiches.config.ConfigLoader;
import com.ralvinix.arkias_sandwiches.config.EffectConfigs;
import java.nio.file.Files;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The config file written at init, read back, and its fallbacks. */
class ConfigTest {
	@AfterEach
	void restore() throws Exception {
		// Without this, the old-format file from one test would trigger the migration warning in
		// the next.
		Files.deleteIfExists(ConfigLoader.OLD_CONFIG_FILE);
		ConfigLoader.save(Config.defaultConfig());
	}

	@Test
	void writtenDefaultsReadBackWithAnEditedValue() throws Exception {
		TestHost.client();
		String written = Files.readString(ConfigLoader.CONFIG_FILE);
		assertTrue(written.contains("  // All Sandwich Config Options\n  \"as.sandwiches\": {"), written);
		assertTrue(written.contains("// Which effects should be excluded from being used in procedural sandwich effect generation?"));
		// The edits are exact text replacements, so they depend on how save lays out keys and
		// spacing.
		Files.writeString(ConfigLoader.CONFIG_FILE, written.replace("\"as.sandwiches.allow_any_bread\": false", "\"as.sandwiches.allow_any_bread\": true")
				.replace("\"red\": 233", "\"red\": 12"));
		Config edited = ConfigLoader.load();
		assertTrue(edited.sandwichConfigs().allowAnyBread());
		assertEquals(12, edited.sandwichConfigs().colorsConfig().colors().getFirst().color().red());
		assertEquals(EffectConfigs.defaultConfig(), edited.effectConfigs());
		ConfigLoader.save(edited);
		// Saving and loading again must give an equal config, so no value is lost on the way
		// through.
		assertEquals(edited, ConfigLoader.load());
	}

	@Test
	void malformedOrPartialFilesFallBackToDefaults() throws Exception {
		TestHost.client();
		// A truncated document cannot be parsed; loading logs a message and returns the defaults.
		Files.writeString(ConfigLoader.CONFIG_FILE, "{ \"as.sandwiches\": ");
		Config[] loaded = new Config[1];
		assertTrue(TestHost.logOf(() -> loaded[0] = ConfigLoader.load()).contains("Unable to use current malformed config, regenerating config..."));
		assertEquals(Config.defaultConfig(), loaded[0]);
		// An unknown effect id makes the whole config fall back to the defaults, not only the
		// effects section.
		Files.writeString(ConfigLoader.CONFIG_FILE, "{\"as.effects\": {\"as.effects.excluded\": [\"minecraft:no_such_effect\"]}}");
		assertEquals(Config.defaultConfig(), ConfigLoader.load());
		Files.writeString(ConfigLoader.CONFIG_FILE, "{\"as.sandwiches\": {\"as.sandwiches.allow_any_bread\": true}}");
		// An old-format file lying next to the new file adds a migration warning, while the new
		// file is still read.
		Files.writeString(ConfigLoader.OLD_CONFIG_FILE, "{}");
		String log = TestHost.logOf(() -> loaded[0] = ConfigLoader.load());
		assertTrue(log.contains("arkias-sandwiches has switched over to a new config file format *.json5"), log);
		assertTrue(log.contains("Please transfer any of your config changes over to this new file, and delete the old one!"), log);
		Config partial = loaded[0];
		// A file holding only one key keeps that value, and every other section comes from the
		// defaults.
		assertTrue(partial.sandwichConfigs().allowAnyBread());
		assertEquals(Config.defaultConfig().sandwichConfigs().colorsConfig(), partial.sandwichConfigs().colorsConfig());
		assertEquals(EffectConfigs.defaultConfig(), partial.effectConfigs());
	}
}
