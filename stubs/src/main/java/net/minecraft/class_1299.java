// Stand-in for Minecraft's EntityType (class_1299), so the mod runs without the game.
package net.minecraft;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1657> field_6097 = new class_1299<>("player");
	public static final class_1299<class_1542> field_6052 = new class_1299<>("item");
	private final String id;

	private class_1299(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "minecraft:" + id;
	}
}
