// Stand-in for Minecraft's ItemEntity (class_1542), so the mod runs without the game: a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
	private final class_1799 stack;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(class_1299.field_6052, world);
		method_5814(x, y, z);
		this.stack = stack;
	}

	public class_1799 method_6983() {
		return stack;
	}

	@Override
	public String toString() {
		return "ItemEntity[" + stack + " at " + method_23317() + ", " + method_23318() + ", " + method_23321() + "]";
	}
}
