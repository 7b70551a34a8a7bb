// Stand-in for Minecraft's HandledScreens (class_3929) with its Provider, so the mod runs without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_3929 {
	private static final Logger field_17408 = LoggerFactory.getLogger(class_3929.class);
	private static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int id, class_2561 title) {
		class_3930<T, ?> provider = (class_3930<T, ?>) field_17409.get(type);
		if (provider == null) {
			field_17408.warn("No screen registered for menu type {}", class_7923.field_41187.method_10221(type));
			return;
		}
		provider.method_17543(title, type, client, id);
	}

	public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
		if (field_17409.putIfAbsent(type, provider) != null) {
			throw new IllegalStateException("Duplicate screen registration for " + class_7923.field_41187.method_10221(type));
		}
	}

	@FunctionalInterface
	public interface class_3930<T extends class_1703, U extends class_437> {
		default void method_17543(class_2561 name, class_3917<T> type, class_310 client, int id) {
			class_1661 inventory = client.field_1724.method_31548();
			T handler = type.method_17434(id, inventory);
			U screen = create(handler, inventory, name);
			client.field_1724.field_7512 = handler;
			client.method_1507(screen);
			// Unlike the game, which draws screens in its render loop, this stub renders one frame
			// at once into a fresh recording context, mouse at 0,0.
			screen.method_25394(new class_332(), 0, 0, 0F);
		}

		U create(T handler, class_1661 playerInventory, class_2561 title);
	}
}
