// Stand-in for Fabric API's ColorProviderRegistry: the tint providers of items.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_326;
import org.jetbrains.annotations.Nullable;

public interface ColorProviderRegistry<T, P> {
	ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>() {
		private final Map<class_1792, class_326> providers = new HashMap<>();

		@Override
		public void register(class_326 provider, class_1935... items) {
			for (class_1935 item : items) {
				providers.put(item.method_8389(), provider);
			}
		}

		@Override
		public @Nullable class_326 get(class_1935 item) {
			return providers.get(item.method_8389());
		}
	};

	void register(P provider, T... objects);

	@Nullable
	P get(T object);
}
