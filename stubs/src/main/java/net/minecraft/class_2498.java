// Stand-in for Minecraft's BlockSoundGroup (class_2498), so the mod runs without the game.
package net.minecraft;

public class class_2498 {
	public static final class_2498 field_11547 = new class_2498(1.0F, 1.0F);
	public final float field_11540;
	public final float field_11539;

	private class_2498(float volume, float pitch) {
		this.field_11540 = volume;
		this.field_11539 = pitch;
	}
}
