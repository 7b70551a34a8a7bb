// Stand-in for Minecraft's SpriteContents (class_7764): a texture's id and its image.
package net.minecraft;

public class class_7764 {
	private final class_2960 field_40536;
	private final class_1011 field_40539;

	public class_7764(class_2960 id, class_1011 image) {
		this.field_40536 = id;
		this.field_40539 = image;
	}

	public class_2960 method_45816() {
		return field_40536;
	}
}
