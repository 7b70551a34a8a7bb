// Stand-in for Minecraft's RegistryWrapper (class_7225), so the mod runs without the game.
package net.minecraft;

public interface class_7225<T> {
	interface class_7874 {
	}
}
