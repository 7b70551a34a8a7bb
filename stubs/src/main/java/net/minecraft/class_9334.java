// Stand-in for Minecraft's DataComponentTypes (class_9334), so the mod runs without the game.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_4174> field_50075 = type("food");

	private class_9334() {
	}

	@SuppressWarnings("unchecked")
	private static <T> class_9331<T> type(String id) {
		return (class_9331<T>) class_7923.field_49658.method_17966(class_2960.method_60654(id)).orElseThrow();
	}
}
