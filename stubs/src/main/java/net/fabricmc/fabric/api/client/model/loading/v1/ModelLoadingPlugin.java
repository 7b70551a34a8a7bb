// Stand-in for Fabric API's ModelLoadingPlugin: code that adds, resolves and modifies models on every model loading.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.Collection;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1088;
import net.minecraft.class_2960;

@FunctionalInterface
public interface ModelLoadingPlugin {
	static void register(ModelLoadingPlugin plugin) {
		class_1088.PLUGINS.add(plugin);
	}

	void onInitializeModelLoader(Context pluginContext);

	interface Context {
		void addModels(Collection<? extends class_2960> ids);

		Event<ModelResolver> resolveModel();

		Event<ModelModifier.OnLoad> modifyModelOnLoad();
	}
}
