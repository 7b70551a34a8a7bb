// Stand-in for Fabric Loader's ClientModInitializer, so the mod runs without the game.
package net.fabricmc.api;

/** The `client` entrypoint: run once after the `main` ones when a client starts. */
@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}
