// Stand-in for Minecraft's ClampedModelPredicateProvider (class_6395): a model predicate whose value is clamped to 0..1.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_6395 extends class_1800 {
	@Override
	default float call(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed) {
		return Math.clamp(unclampedCall(stack, world, entity, seed), 0.0F, 1.0F);
	}

	float unclampedCall(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed);
}
