// Stand-in for Minecraft's TagManagerLoader (class_3505), so the mod runs without the game: loads the item tags.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads only item tags, and finds tag files by listing every data/ folder on the classpath instead
 * of asking the resource manager, which here only opens them; the game loads the tags of every
 * registry from the packs it is given.
 */
public class class_3505 implements class_3302 {
	private static final Logger LOGGER = LoggerFactory.getLogger(class_3505.class);
	private static final Pattern ITEM_TAG_FILE = Pattern.compile("data/([a-z0-9_.-]+)/tags/item/([a-z0-9_./-]+)\\.json");
	private final class_5455 field_28312;
	private List<class_6863<?>> field_36396 = List.of();

	public class_3505(class_5455 registryManager) {
		this.field_28312 = registryManager;
	}

	public List<class_6863<?>> method_40096() {
		return field_36396;
	}

	@Override
	public CompletableFuture<Void> method_25931(class_3302.class_4045 synchronizer, class_3300 manager,
			class_3695 prepareProfiler, class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
		return CompletableFuture.supplyAsync(() -> loadItemTags(manager), prepareExecutor)
				.thenCompose(synchronizer::method_18352)
				.thenAcceptAsync(tags -> this.field_36396 = List.of(tags), applyExecutor);
	}

	private class_6863<class_1792> loadItemTags(class_3300 manager) {
		class_2378<class_1792> items = field_28312.<class_1792>method_33310(class_7924.field_41197).orElseThrow();
		Map<class_2960, Collection<class_6880<class_1792>>> tags = new HashMap<>();
		for (String path : listDataFiles()) {
			Matcher matcher = ITEM_TAG_FILE.matcher(path);
			if (!matcher.matches()) {
				continue;
			}
			class_2960 id = class_2960.method_60655(matcher.group(1), matcher.group(2));
			class_2960 file = class_2960.method_60655(id.method_12836(), "tags/item/" + id.method_12832() + ".json");
			List<class_6880<class_1792>> entries = new ArrayList<>();
			try (InputStream in = manager.method_14486(file).orElseThrow().method_14482()) {
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				// Each entry must be a plain item id string; the game also reads #tag references,
				// objects with a required flag and the replace field, none of which are handled
				// here.
				for (JsonElement value : json.getAsJsonArray("values")) {
					class_6880<class_1792> item = items.method_55841(class_2960.method_60654(value.getAsString()))
							.orElseThrow(() -> new IllegalStateException("missing item " + value.getAsString()));
					if (!entries.contains(item)) {
						entries.add(item);
					}
				}
				tags.put(id, entries);
			} catch (IOException | RuntimeException e) {
				LOGGER.error("Couldn't load tag {} from {}", id, file, e);
			}
		}
		return new class_6863<>(class_7924.field_41197, tags);
	}

	private static Set<String> listDataFiles() {
		Set<String> paths = new TreeSet<>();
		try {
			for (URL root : Collections.list(class_3505.class.getClassLoader().getResources("data"))) {
				if (root.getProtocol().equals("jar")) {
					JarURLConnection connection = (JarURLConnection) root.openConnection();
					connection.setUseCaches(false);
					try (JarFile jar = connection.getJarFile()) {
						jar.stream().map(ZipEntry::getName).filter(name -> name.startsWith("data/")).forEach(paths::add);
					}
				} else {
					Path folder = Path.of(root.toURI());
					try (Stream<Path> files = Files.walk(folder)) {
						files.filter(Files::isRegularFile)
								.forEach(file -> paths.add("data/" + folder.relativize(file).toString().replace('\\', '/')));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not list the data files", e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException("Could not list the data files", e);
		}
		return paths;
	}

	public record class_6863<T>(class_5321<? extends class_2378<T>> comp_328, Map<class_2960, Collection<class_6880<T>>> comp_329) {
	}
}
