// Stand-in for Fabric API's ResourceConditions, so the mod runs without the game.
package net.fabricmc.fabric.api.resource.conditions.v1;

import java.util.List;
import net.fabricmc.loader.api.FabricLoader;

public final class ResourceConditions {
	private ResourceConditions() {
	}

	public static ResourceCondition anyModsLoaded(String... modIds) {
		List<String> ids = List.of(modIds);
		return registryLookup -> ids.stream().anyMatch(FabricLoader.getInstance()::isModLoaded);
	}
}
