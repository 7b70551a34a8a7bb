// Stand-in for Fabric Loader's ModInitializer, so the mod runs without the game.
package net.fabricmc.api;

/** The `main` entrypoint: run once when the game starts, on both sides. */
@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}
