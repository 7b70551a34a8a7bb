// Stand-in for Minecraft's ComponentMap (class_9323), so the mod runs without the game.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public interface class_9323 {
	class_9323 field_49584 = of(Map.of());

	<T> T method_57829(class_9331<? extends T> type);

	Set<class_9331<?>> method_57831();

	default boolean method_57832(class_9331<?> type) {
		return method_57829(type) != null;
	}

	/** Host-only: an unmodifiable map of components; equal when the components are. */
	static class_9323 of(Map<class_9331<?>, Object> values) {
		record Simple(Map<class_9331<?>, Object> values) implements class_9323 {
			@SuppressWarnings("unchecked")
			@Override
			public <T> T method_57829(class_9331<? extends T> type) {
				return (T) values.get(type);
			}

			@Override
			public Set<class_9331<?>> method_57831() {
				return values.keySet();
			}
		}
		return new Simple(Map.copyOf(values));
	}
}
