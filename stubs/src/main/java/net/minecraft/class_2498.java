// Stand-in for Minecraft's BlockSoundGroup (class_2498), so the mod runs without the game.
package net.minecraft;

/**
 * Carries no sounds, volume or pitch, unlike Minecraft's BlockSoundGroup.
 */
public class class_2498 {
	public static final class_2498 field_11547 = new class_2498();
}
