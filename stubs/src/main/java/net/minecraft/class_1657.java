// Stand-in for Minecraft's PlayerEntity (class_1657), so the mod runs without the game.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
	private final class_1661 field_7514 = new class_1661(this);
	public class_1703 field_7512;
	private final String name;
	/** Host: whether the player is in creative mode (the game keeps it in the player's abilities). */
	public boolean creativeMode;

	protected class_1657(class_1937 world, UUID uuid, String name) {
		super(class_1299.field_6097, world);
		method_5826(uuid);
		this.name = name;
	}

	public class_1661 method_31548() {
		return field_7514;
	}

	public boolean method_7337() {
		return creativeMode;
	}

	@Override
	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? field_7514.method_7391() : field_7514.field_7544.get(0);
	}

	@Override
	public void method_6122(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) {
			field_7514.field_7547.set(field_7514.field_7545, stack);
		} else {
			field_7514.field_7544.set(0, stack);
		}
	}

	public boolean method_7270(class_1799 stack) {
		return field_7514.method_7394(stack);
	}

	/**
	 * This ignores retainOwnership and spawns the stack at the player's feet, while the game
	 * throws it from near eye height.
	 */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		if (stack.method_7960()) {
			return null;
		}
		class_1542 entity = new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack);
		method_37908().method_8649(entity);
		return entity;
	}

	public OptionalInt method_17355(class_3908 factory) {
		return OptionalInt.empty();
	}

	/**
	 * This leaves the handler null, while the game reverts to the player's inventory handler.
	 */
	public void method_7346() {
		if (field_7512 != null) {
			field_7512.method_7595(this);
		}
		field_7512 = null;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + name + "'/" + method_5667() + "]";
	}
}
