// Stand-in for Fabric Loader's launcher (Knot): finds mods, applies their mixins as classes load, runs entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInLoader {
	private static final Logger LOGGER = LoggerFactory.getLogger("StandInLoader");
	private static final ClassLoader APP_LOADER = StandInLoader.class.getClassLoader();
	private static final List<String> SKIPPED = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
			"org/spongepowered/", "org/objectweb/", "net/bytebuddy/", "org/slf4j/", "com/google/", "org/apache/",
			"org/junit/", "org/opentest4j/", "org/apiguardian/", "org/jetbrains/", "org/intellij/", "org/jspecify/",
			"net/fabricmc/loader/impl/");
	private static final List<Throwable> TRANSFORM_ERRORS = new CopyOnWriteArrayList<>();
	private static final Map<String, Throwable> STARTED = new HashMap<>();

	private StandInLoader() {}

	record ModInfo(String id, Map<String, List<String>> entrypoints, List<String> mixinConfigs) {}

	private static final class Mods {
		static final List<ModInfo> ALL = scan();
	}

	public static List<String> mods() {
		return Mods.ALL.stream().map(ModInfo::id).toList();
	}

	public static void bootstrap() {
		once("bootstrap", () -> {
			MixinBootstrap.init();
			for (ModInfo mod : Mods.ALL) {
				mod.mixinConfigs().forEach(Mixins::addConfiguration);
			}
			try {
				Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
				gotoPhase.setAccessible(true);
				gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Could not move Mixin to its DEFAULT phase", e);
			}
			IMixinTransformer transformer = StandInMixinService.transformer();
			if (transformer == null) {
				throw new IllegalStateException("Mixin offered no transformer to " + StandInMixinService.class.getName());
			}
			// Mixins are applied by a Java agent as classes load, not by Knot's own class loader,
			// so classes loaded before this line get no mixins.
			ByteBuddyAgent.install().addTransformer(new MixinClassTransformer(transformer));
		});
	}

	public static void runMain() {
		bootstrap();
		checkTransformErrors();
		once("main", () -> {
			// As the game's own bootstrap does before any mod: the registries and vanilla content come first.
			try {
				Class.forName("net.minecraft.class_7923");
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("No game registries on the classpath", e);
			}
			// Fabric Loader also runs preLaunch entrypoints before these; here they are never
			// called.
			invoke("main", ModInitializer.class, ModInitializer::onInitialize);
		});
		checkTransformErrors();
	}

	public static void runClient() {
		runMain();
		once("client", () -> invoke("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient));
		checkTransformErrors();
	}

	public static void runDatagen() {
		runMain();
		once("fabric-datagen", () -> {
			FabricDataGenerator generator = new FabricDataGenerator();
			invoke("fabric-datagen", DataGeneratorEntrypoint.class, e -> e.onInitializeDataGenerator(generator));
		});
		checkTransformErrors();
	}

	public static void checkTransformErrors() {
		if (!TRANSFORM_ERRORS.isEmpty()) {
			Throwable first = TRANSFORM_ERRORS.getFirst();
			Throwable root = first;
			while (root.getCause() != null) {
				root = root.getCause();
			}
			throw new IllegalStateException(TRANSFORM_ERRORS.size() + " class(es) failed to transform, first: "
					+ root, first);
		}
	}

	private static synchronized void once(String step, Runnable action) {
		if (STARTED.containsKey(step)) {
			Throwable failure = STARTED.get(step);
			if (failure != null) {
				throw new IllegalStateException(step + " failed earlier", failure);
			}
			return;
		}
		STARTED.put(step, null);
		try {
			action.run();
		} catch (RuntimeException | Error e) {
			STARTED.put(step, e);
			throw e;
		}
	}

	private static <T> void invoke(String key, Class<T> type, Consumer<T> call) {
		for (ModInfo mod : Mods.ALL) {
			for (String className : mod.entrypoints().getOrDefault(key, List.of())) {
				Object instance;
				try {
					// Each entrypoint value is loaded as a class name and built with its
					// no-argument constructor; Fabric's Class::member references and language
					// adapters are not supported here.
					instance = Class.forName(className, true, APP_LOADER).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not create the " + key + " entrypoint " + className
							+ " of " + mod.id(), e);
				}
				call.accept(type.cast(instance));
			}
		}
	}

	private static List<ModInfo> scan() {
		Map<String, ModInfo> found = new LinkedHashMap<>();
		try {
			for (URL url : Collections.list(APP_LOADER.getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					ModInfo mod = parse(JsonParser.parseReader(reader).getAsJsonObject());
					found.putIfAbsent(mod.id(), mod);
				} catch (RuntimeException e) {
					throw new IllegalStateException("Malformed " + url, e);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not list fabric.mod.json files", e);
		}
		return List.copyOf(found.values());
	}

	/**
	 * Only id, entrypoints and mixins are read; unlike Fabric Loader, dependencies, versions and
	 * environment restrictions are ignored, so every mod found is loaded.
	 */
	private static ModInfo parse(JsonObject json) {
		Map<String, List<String>> entrypoints = new HashMap<>();
		if (json.has("entrypoints")) {
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("entrypoints").entrySet()) {
				entrypoints.put(entry.getKey(), strings(entry.getValue(), "value"));
			}
		}
		List<String> mixins = json.has("mixins") ? strings(json.get("mixins"), "config") : List.of();
		return new ModInfo(json.get("id").getAsString(), entrypoints, mixins);
	}

	private static List<String> strings(JsonElement array, String key) {
		List<String> out = new ArrayList<>();
		for (JsonElement element : array.getAsJsonArray()) {
			out.add(element.isJsonObject() ? element.getAsJsonObject().get(key).getAsString() : element.getAsString());
		}
		return out;
	}

	private static final class MixinClassTransformer implements ClassFileTransformer {
		private final IMixinTransformer transformer;

		MixinClassTransformer(IMixinTransformer transformer) {
			this.transformer = transformer;
		}

		@Override
		public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
				byte[] bytes) {
			if (loader != APP_LOADER || name == null || redefined != null
					|| SKIPPED.stream().anyMatch(name::startsWith)) {
				return null;
			}
			String dotted = name.replace('/', '.');
			try {
				byte[] out;
				synchronized (this) {
					out = transformer.transformClassBytes(dotted, dotted, bytes);
				}
				return out == null || out == bytes ? null : out;
			} catch (Throwable t) {
				TRANSFORM_ERRORS.add(t);
				// Fabric stops the game when a mixin fails to apply; here the class still loads
				// without its mixins, and the error is only raised by the next
				// checkTransformErrors.
				LOGGER.error("Mixin could not transform {}; it loads without its mixins", dotted, t);
				return null;
			}
		}
	}
}
