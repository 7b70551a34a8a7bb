// Stand-in for Minecraft's RegistryWrapper (class_7225), so the mod runs without the game.
package net.minecraft;

public interface class_7225<T> {
	/** Gives access to registries, e.g. for codecs that read registry entries. */
	interface class_7874 {
	}
}
