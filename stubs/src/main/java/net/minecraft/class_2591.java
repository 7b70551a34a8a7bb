// Stand-in for Minecraft's BlockEntityType (class_2591) with its Builder and factory, so the mod runs without the game.
package net.minecraft;

public final class class_2591<T extends class_2586> {
	private final class_5559<? extends T> field_11892;

	private class_2591(class_5559<? extends T> factory) {
		this.field_11892 = factory;
	}

	@FunctionalInterface
	public interface class_5559<T extends class_2586> {
		T create(class_2338 pos, class_2680 state);
	}

	public static final class class_2592<T extends class_2586> {
		private final class_5559<? extends T> field_11915;

		private class_2592(class_5559<? extends T> factory) {
			this.field_11915 = factory;
		}

		/**
		 * The blocks are ignored; Minecraft records them.
		 */
		public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
			return new class_2592<>(factory);
		}

		public class_2591<T> build() {
			return new class_2591<>(field_11915);
		}
	}
}
