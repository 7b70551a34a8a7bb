// Stand-in for Fabric Loader's ClientModInitializer, so the mod runs without the game.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}
