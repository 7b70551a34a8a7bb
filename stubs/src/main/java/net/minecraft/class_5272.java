// Stand-in for Minecraft's ModelPredicateProviderRegistry (class_5272): item model predicates by item and id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_5272 {
	private static final Map<class_1792, Map<class_2960, class_1800>> field_24448 = new HashMap<>();

	public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
		field_24448.computeIfAbsent(item, k -> new HashMap<>()).put(id, provider);
	}

	@Nullable
	public static class_1800 method_27878(class_1799 stack, class_2960 id) {
		// Only item-specific predicates exist here; the game first checks global ones such as
		// damage.
		Map<class_2960, class_1800> providers = field_24448.get(stack.method_7909());
		return providers == null ? null : providers.get(id);
	}
}
