// Stand-in for Minecraft's Sprite (class_1058): a texture's contents on an atlas.
package net.minecraft;

public class class_1058 {
	private final class_2960 field_40552;
	private final class_7764 field_40553;

	public class_1058(class_2960 atlasId, class_7764 contents) {
		this.field_40552 = atlasId;
		this.field_40553 = contents;
	}

	public class_7764 method_45851() {
		return field_40553;
	}
}
