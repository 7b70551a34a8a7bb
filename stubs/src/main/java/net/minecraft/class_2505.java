// Stand-in for Minecraft's NbtSizeTracker (class_2505), so the mod runs without the game.
package net.minecraft;

/** Reads here are never limited; the tracker only exists for the read signatures. */
public final class class_2505 {
	public static class_2505 method_53898() {
		return new class_2505();
	}
}
