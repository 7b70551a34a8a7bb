// Stand-in for Minecraft's ScreenHandlerType (class_3917) with its Factory, so the mod runs without the game.
package net.minecraft;

public class class_3917<T extends class_1703> {
	private final class_3918<T> field_17344;

	/**
	 * This stub drops the feature set; Minecraft keeps it with the type.
	 */
	public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
		this.field_17344 = factory;
	}

	public T method_17434(int syncId, class_1661 playerInventory) {
		return field_17344.create(syncId, playerInventory);
	}

	@FunctionalInterface
	public interface class_3918<T extends class_1703> {
		T create(int syncId, class_1661 playerInventory);
	}
}
