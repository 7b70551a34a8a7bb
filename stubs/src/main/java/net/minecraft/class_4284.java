// Stand-in for Minecraft's DataFixTypes (class_4284), so the mod runs without the game: there is no data fixer here.
package net.minecraft;

public enum class_4284 {
}
