// Stand-in for Minecraft's ItemRenderer (class_918): finds an item's baked model; draws nothing.
package net.minecraft;

import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_918 {
	private Map<class_2960, class_1087> models = Map.of();

	void setModels(Map<class_2960, class_1087> models) {
		this.models = models;
	}

	public class_1087 method_4019(class_1799 stack, @Nullable class_1937 world, @Nullable class_1309 entity, int seed) {
		class_2960 item = class_7923.field_41178.method_10221(stack.method_7909());
		class_1087 model = models.get(class_2960.method_60655(item.method_12836(), "item/" + item.method_12832()));
		// The game falls back to its missing model when an item has none; this stub throws
		// instead.
		if (model == null) {
			throw new IllegalStateException("No baked model for " + item + ": the client's resources are not loaded (class_310.method_1521)");
		}
		class_1087 result = model.method_4710().method_3495(model, stack, world instanceof class_638 clientWorld ? clientWorld : null, entity, seed);
		return result != null ? result : models.get(class_1088.field_5374);
	}
}
