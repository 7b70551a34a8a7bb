// Stand-in for Minecraft's PersistentState (class_18), so the mod runs without the game.
package net.minecraft;

import java.io.File;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
	private boolean field_72;

	public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup);

	public void method_80() {
		method_78(true);
	}

	public void method_78(boolean dirty) {
		this.field_72 = dirty;
	}

	public boolean method_79() {
		return field_72;
	}

	public void method_17919(File file, class_7225.class_7874 registryLookup) {
		if (!method_79()) {
			return;
		}
		class_2487 root = new class_2487();
		root.method_10566("data", method_75(new class_2487(), registryLookup));
		try {
			// No DataVersion is written, and a failed write throws and leaves the state dirty,
			// where Minecraft logs the error and clears it.
			class_2507.method_30614(root, file.toPath());
		} catch (Exception e) {
			throw new IllegalStateException("Could not save data " + file, e);
		}
		method_78(false);
	}

	public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer,
			class_4284 type) {
	}
}
