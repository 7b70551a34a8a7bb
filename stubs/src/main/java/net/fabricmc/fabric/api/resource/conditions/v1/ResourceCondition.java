// Stand-in for Fabric API's ResourceCondition, so the mod runs without the game.
package net.fabricmc.fabric.api.resource.conditions.v1;

import net.minecraft.class_7225;

@FunctionalInterface
public interface ResourceCondition {
	boolean test(class_7225.class_7874 registryLookup);
}
