// Stand-in for Minecraft's PersistentStateManager (class_26), so the mod runs without the game.
package net.minecraft;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
	private final Map<String, class_18> field_134 = new HashMap<>();
	private final File field_17664;
	private final class_7225.class_7874 field_48926;

	public class_26(File directory, class_7225.class_7874 registryLookup) {
		this.field_17664 = directory;
		this.field_48926 = registryLookup;
	}

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
		class_18 state = field_134.get(id);
		if (state == null) {
			File file = method_17922(id);
			if (file.exists()) {
				try {
					class_2487 root = class_2507.method_30613(file.toPath(), class_2505.method_53898());
					state = type.deserializer().apply(root.method_10562("data"), field_48926);
				} catch (Exception e) {
					// Throws on a bad file; Minecraft logs it and creates a fresh state.
					throw new IllegalStateException("Could not load data " + file, e);
				}
			} else {
				state = type.constructor().get();
			}
			field_134.put(id, state);
		}
		return (T) state;
	}

	public File method_17922(String id) {
		return new File(field_17664, id + ".dat");
	}

	public void method_125() {
		field_134.forEach((id, state) -> state.method_17919(method_17922(id), field_48926));
	}
}
