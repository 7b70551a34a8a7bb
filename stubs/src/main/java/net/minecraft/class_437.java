// Stand-in for Minecraft's Screen (class_437), so the mod runs without the game.
package net.minecraft;

public abstract class class_437 {
	protected final class_2561 field_22785;
	/** Host glue: the draw recording of the last frame rendered. */
	public class_332 frame;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public class_2561 method_25440() {
		return field_22785;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.frame = context;
	}
}
