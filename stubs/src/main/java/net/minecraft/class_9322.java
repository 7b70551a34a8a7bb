// Stand-in for Minecraft's ComponentHolder (class_9322), so the mod runs without the game.
package net.minecraft;

public interface class_9322 {
	class_9323 method_57353();

	default <T> T method_57824(class_9331<? extends T> type) {
		return method_57353().method_57829(type);
	}

	default boolean method_57826(class_9331<?> type) {
		return method_57353().method_57832(type);
	}
}
