// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners mods add, per resource type.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_3264;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ResourceManagerHelper {
	private static final Logger LOGGER = LoggerFactory.getLogger("ResourceManagerHelper");
	private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
	private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

	private ResourceManagerHelper() {
	}

	public static synchronized ResourceManagerHelper get(class_3264 type) {
		return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
	}

	public synchronized void registerReloadListener(IdentifiableResourceReloadListener listener) {
		if (listeners.stream().anyMatch(l -> l.getFabricId().equals(listener.getFabricId()))) {
			LOGGER.warn("Tried to register resource reload listener {} twice!", listener.getFabricId());
			return;
		}
		listeners.add(listener);
	}

	/** Host: the registered listeners, in registration order (the order a reload runs them in). */
	public synchronized List<IdentifiableResourceReloadListener> listeners() {
		return List.copyOf(listeners);
	}
}
