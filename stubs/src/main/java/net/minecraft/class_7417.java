// Stand-in for Minecraft's TextContent (class_7417), so the mod runs without the game.
package net.minecraft;

public interface class_7417 {
	/** Host-only: the content as plain text, translations resolved. */
	String asString();
}
