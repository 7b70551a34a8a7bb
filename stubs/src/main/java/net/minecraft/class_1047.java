// Stand-in for Minecraft's MissingSprite (class_1047): the 16x16 magenta and black checker shown for a missing texture.
package net.minecraft;

public final class class_1047 {
	private static final class_2960 field_5219 = class_2960.method_60654("missingno");

	private class_1047() {
	}

	public static class_2960 method_4539() {
		return field_5219;
	}

	public static class_7764 method_45805() {
		return new class_7764(field_5219, method_45806(16, 16));
	}

	private static class_1011 method_45806(int width, int height) {
		class_1011 image = new class_1011(class_1011.class_1012.field_4997, width, height, false);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.method_4305(x, y, (x < width / 2) != (y < height / 2) ? 0xFFF800F8 : 0xFF000000);
			}
		}
		return image;
	}
}
