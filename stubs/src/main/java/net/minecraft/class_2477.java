// Stand-in for Minecraft's Language (class_2477), so the mod runs without the game.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.fabricmc.loader.impl.StandInLoader;

public class class_2477 {
	private static class_2477 instance;
	private final Map<String, String> translations = new HashMap<>();

	public static class_2477 method_10517() {
		if (instance == null) {
			instance = new class_2477();
			Stream.concat(Stream.of("minecraft"), StandInLoader.mods().stream()).distinct().forEach(instance::load);
		}
		return instance;
	}

	private void load(String namespace) {
		try {
			Enumeration<URL> files = class_2477.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
			while (files.hasMoreElements()) {
				try (InputStreamReader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					// Values are stored as written; Minecraft's loader rewrites %d and %f style
					// format specifiers into %s form.
					json.entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String method_48307(String key) {
		return method_4679(key, key);
	}

	public String method_4679(String key, String fallback) {
		return translations.getOrDefault(key, fallback);
	}
}
