// Stand-in for Minecraft's Clearable (class_3829), so the mod runs without the game.
package net.minecraft;

public interface class_3829 {
	void method_5448();
}
