// Stand-in for Minecraft's RegistryEntry (class_6880), so the mod runs without the game.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
	T comp_349();

	Optional<class_5321<T>> method_40230();

	default String method_55840() {
		return method_40230().map(k -> k.method_29177().toString()).orElse("[unregistered " + comp_349() + "]");
	}

	final class class_6883<T> implements class_6880<T> {
		private final class_5321<T> key;
		private final T value;

		/**
		 * Bound at once here; the game's references may start unbound and throw if read then.
		 */
		class_6883(class_5321<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public T comp_349() {
			return value;
		}

		@Override
		public Optional<class_5321<T>> method_40230() {
			return Optional.of(key);
		}

		public class_5321<T> method_40237() {
			return key;
		}

		@Override
		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}
