// Stand-in for Minecraft's ModelOverrideList (class_806): baked overrides picked by the item's model predicates.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_806 {
	public static final class_806 field_4292 = new class_806();
	private final List<BakedOverride> field_28792 = new ArrayList<>();

	private class_806() {
	}

	public class_806(class_7775 baker, class_793 parent, List<class_799> overrides) {
		for (class_799 override : overrides.reversed()) {
			field_28792.add(new BakedOverride(override.method_33690().toList(),
					baker.method_45873(override.method_3472(), class_1088.NO_ROTATION)));
		}
	}

	@Nullable
	public class_1087 method_3495(class_1087 model, class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed) {
		for (BakedOverride override : field_28792) {
			if (override.conditions().stream().allMatch(c -> {
				class_1800 provider = class_5272.method_27878(stack, c.method_33692());
				float value = provider == null ? Float.NEGATIVE_INFINITY : provider.call(stack, world, entity, seed);
				return value >= c.method_33693();
			})) {
				return override.model();
			}
		}
		return model;
	}

	private record BakedOverride(List<class_799.class_5826> conditions, @Nullable class_1087 model) {
	}
}
