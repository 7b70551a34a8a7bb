// Stand-in for Minecraft's ModelLoader (class_1088): loads item models, with Fabric's model loading plugins, and bakes them.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelModifier;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelResolver;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_1088 {
	private static final Logger LOGGER = LoggerFactory.getLogger("ModelLoader");
	public static final class_2960 field_5374 = class_2960.method_60654("builtin/missing");
	public static final class_793 field_5400 = class_793.method_3430("{\"gui_light\":\"front\"}");
	/** Host: the settings every model here is baked with (the game's unrotated ModelRotation). */
	public static final class_3665 NO_ROTATION = new class_3665() {
	};
	/** Host: the plugins given to ModelLoadingPlugin.register; every model loading runs them. */
	public static final List<ModelLoadingPlugin> PLUGINS = new CopyOnWriteArrayList<>();
	private final class_3300 manager;
	private final class_1059 atlas;
	private final Map<class_2960, class_1100> field_5376 = new HashMap<>();
	private final Map<List<Object>, class_1087> field_5398 = new HashMap<>();
	private final Map<class_2960, class_1087> field_5387 = new LinkedHashMap<>();
	private final Set<class_2960> topLevel = new LinkedHashSet<>();
	private final Event<ModelResolver> resolvers = EventFactory.createArrayBacked(ModelResolver.class, all -> context -> {
		for (ModelResolver resolver : all) {
			class_1100 model = resolver.resolveModel(context);
			if (model != null) {
				return model;
			}
		}
		return null;
	});
	private final Event<ModelModifier.OnLoad> onLoad = EventFactory.createArrayBacked(ModelModifier.OnLoad.class, all -> (model, context) -> {
		for (ModelModifier.OnLoad modifier : all) {
			model = modifier.modifyModelOnLoad(model, context);
		}
		return model;
	});
	private final class_7775 baker = new class_7775() {
		@Override
		public class_1087 method_45873(class_2960 id, class_3665 settings) {
			List<Object> key = List.of(id, settings);
			if (!field_5398.containsKey(key)) {
				field_5398.put(key, method_4726(id).method_4753(this, sprite -> atlas.method_4608(sprite.method_24147()), settings));
			}
			return field_5398.get(key);
		}
	};

	public class_1088(class_3300 manager, class_1059 atlas) {
		this.manager = manager;
		this.atlas = atlas;
		topLevel.add(field_5374);
		class_7923.field_41178.method_10220().map(class_7923.field_41178::method_10221)
				.forEach(id -> topLevel.add(class_2960.method_60655(id.method_12836(), "item/" + id.method_12832())));
		ModelLoadingPlugin.Context context = new ModelLoadingPlugin.Context() {
			@Override
			public void addModels(Collection<? extends class_2960> ids) {
				topLevel.addAll(ids);
			}

			@Override
			public Event<ModelResolver> resolveModel() {
				return resolvers;
			}

			@Override
			public Event<ModelModifier.OnLoad> modifyModelOnLoad() {
				return onLoad;
			}
		};
		PLUGINS.forEach(plugin -> plugin.onInitializeModelLoader(context));
		List.copyOf(topLevel).forEach(this::method_4726);
	}

	public class_1100 method_4726(class_2960 id) {
		class_1100 model = field_5376.get(id);
		if (model == null) {
			model = resolvers.invoker().resolveModel(() -> id);
			model = onLoad.invoker().modifyModelOnLoad(model != null ? model : method_4718(id), () -> id);
			field_5376.put(id, model);
			model.method_45785(this::method_4726);
		}
		return model;
	}

	private class_793 method_4718(class_2960 id) {
		if (id.toString().equals("minecraft:item/generated")) {
			return field_5400;
		}
		Optional<class_3298> file = manager.method_14486(class_2960.method_60655(id.method_12836(), "models/" + id.method_12832() + ".json"));
		if (file.isPresent()) {
			try (Reader reader = new InputStreamReader(file.get().method_14482(), StandardCharsets.UTF_8)) {
				return class_793.method_3437(reader);
			} catch (IOException | RuntimeException e) {
				LOGGER.warn("Unable to load model {}", id, e);
			}
		} else if (id.method_12832().startsWith("item/") && class_7923.field_41178
				.method_17966(class_2960.method_60655(id.method_12836(), id.method_12832().substring(5))).isPresent()) {
			// Rule: the game's own item model files are not shipped here. A registered item with no model file gets
			// what the game's generated item models are: parent minecraft:item/generated, layer0 <ns>:item/<path>
			// (whose PNG, when absent, shows as the missing checker).
			return class_793.method_3430("{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"" + id + "\"}}");
		} else if (!id.equals(field_5374)) {
			LOGGER.warn("Missing model {}, using the missing model", id);
		}
		// The game's missing model is a cube with the missing texture; cuboids are not read here.
		return class_793.method_3430("{\"textures\":{\"particle\":\"minecraft:missingno\"}}");
	}

	/** Host: bakes every top-level model (the game's bake step); the results are in method_4734. */
	public void bake() {
		for (class_2960 id : topLevel) {
			class_1087 model = baker.method_45873(id, NO_ROTATION);
			if (model != null) {
				field_5387.put(id, model);
			}
		}
	}

	public Map<class_2960, class_1087> method_4734() {
		return field_5387;
	}
}
