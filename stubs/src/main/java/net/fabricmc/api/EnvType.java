// Stand-in for Fabric Loader's EnvType, so the mod runs without the game.
package net.fabricmc.api;

/** The physical side a game runs as. */
public enum EnvType {
	CLIENT,
	SERVER
}
