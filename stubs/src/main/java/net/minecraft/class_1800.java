// Stand-in for Minecraft's ModelPredicateProvider (class_1800): a number an item model override compares to its threshold.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1800 {
	float call(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed);
}
