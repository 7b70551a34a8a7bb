// Stand-in for Minecraft's HandledScreen (class_465), so the mod runs without the game.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
	protected int field_2792 = 176;
	protected int field_2779 = 166;
	/**
	 * Stays 0 here; the game centres it when the screen is set up.
	 */
	protected int field_2776;
	protected int field_2800;

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
	}

	protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		method_2389(context, delta, mouseX, mouseY);
	}
}
