// Stand-in for Minecraft's NativeImage (class_1011): ABGR pixels held in a Java array instead of native memory.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import javax.imageio.ImageIO;

public class class_1011 {
	private final int width;
	private final int height;
	private final int[] pixels;

	/**
	 * format and useStb are ignored: every image keeps one int per pixel, whatever format
	 * NativeImage would allocate.
	 */
	public class_1011(class_1012 format, int width, int height, boolean useStb) {
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException("Invalid texture size: " + width + "x" + height);
		}
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public static class_1011 method_4309(InputStream stream) throws IOException {
		BufferedImage source = ImageIO.read(stream);
		if (source == null) {
			throw new IOException("Could not load image: not a readable image");
		}
		class_1011 image = new class_1011(class_1012.field_4997, source.getWidth(), source.getHeight(), false);
		for (int y = 0; y < image.height; y++) {
			for (int x = 0; x < image.width; x++) {
				int argb = source.getRGB(x, y);
				image.pixels[x + y * image.width] = (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16);
			}
		}
		return image;
	}

	public int method_4315(int x, int y) {
		return pixels[index(x, y)];
	}

	public void method_4305(int x, int y, int color) {
		pixels[index(x, y)] = color;
	}

	public int method_4307() {
		return width;
	}

	public int method_4323() {
		return height;
	}

	private int index(int x, int y) {
		if (x < 0 || y < 0 || x >= width || y >= height) {
			throw new IllegalArgumentException(String.format(Locale.ROOT, "(%s, %s) outside of image bounds (%s, %s)", x, y, width, height));
		}
		return x + y * width;
	}

	/** The pixels are a Java array, so there is no native memory to free. */
	public void close() {
	}

	public enum class_1012 {
		field_4997
	}
}
