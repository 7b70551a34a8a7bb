// Stand-in for Minecraft's SpriteIdentifier (class_4730): an atlas id and a texture id.
package net.minecraft;

public class class_4730 {
	private final class_2960 field_21769;
	private final class_2960 field_21770;

	public class_4730(class_2960 atlas, class_2960 texture) {
		this.field_21769 = atlas;
		this.field_21770 = texture;
	}

	public class_2960 method_24147() {
		return field_21770;
	}
}
