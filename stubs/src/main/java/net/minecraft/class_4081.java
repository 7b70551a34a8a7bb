// Stand-in for Minecraft's StatusEffectCategory (class_4081), so the mod runs without the game.
package net.minecraft;

public enum class_4081 {
	BENEFICIAL, HARMFUL, NEUTRAL
}
