// Stand-in for Minecraft's SoundCategory (class_3419), so the mod runs without the game.
package net.minecraft;

public enum class_3419 {
	field_15250, field_15254, field_15248, field_15245
}
