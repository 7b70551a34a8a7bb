// Stand-in for Minecraft's ResourceManager (class_3300): resources of one type, here read from the classpath.
package net.minecraft;

import java.net.URL;
import java.util.Optional;

public interface class_3300 extends class_5912 {
	/** Host: the classpath's assets/ (client) or data/ (server) tree as the only resource pack; ns:path is <dir>/ns/path. */
	static class_3300 classpath(class_3264 type) {
		return id -> {
			URL url = class_3300.class.getClassLoader().getResource(type.method_14413() + "/" + id.method_12836() + "/" + id.method_12832());
			return Optional.ofNullable(url).map(class_3298::new);
		};
	}
}
