// Stand-in for Minecraft's SpriteAtlasTexture (class_1059): the sprites of one atlas, read from textures/<path>.png.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_1059 {
	public static final class_2960 field_5275 = class_2960.method_60654("textures/atlas/blocks.png");
	private static final Logger LOGGER = LoggerFactory.getLogger("SpriteAtlasTexture");
	private final class_2960 id;
	private final class_3300 manager;
	private final Map<class_2960, class_1058> field_5280 = new HashMap<>();
	private final class_1058 field_46207;

	/** Host: the game stitches an atlas during a reload; here each sprite is read from the manager when first asked for. */
	public class_1059(class_2960 id, class_3300 manager) {
		this.id = id;
		this.manager = manager;
		this.field_46207 = new class_1058(id, class_1047.method_45805());
	}

	public class_1058 method_4608(class_2960 texture) {
		return field_5280.computeIfAbsent(texture, this::load);
	}

	private class_1058 load(class_2960 texture) {
		class_2960 file = class_2960.method_60655(texture.method_12836(), "textures/" + texture.method_12832() + ".png");
		Optional<class_3298> resource = manager.method_14486(file);
		if (resource.isEmpty()) {
			return field_46207;
		}
		try (InputStream in = resource.get().method_14482()) {
			return new class_1058(id, new class_7764(texture, class_1011.method_4309(in)));
		} catch (IOException e) {
			LOGGER.warn("Unable to load texture {}", file, e);
			return field_46207;
		}
	}
}
