// Stand-in for Minecraft's AbstractBlock (class_4970) with its Settings and state base, so the mod runs without the game.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
	public class_4970(class_2251 settings) {
	}

	/** A block's codec: its settings are not written, so a decoded block gets fresh ones. */
	public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<B> decode(DynamicOps<T> ops, Map<String, T> map) {
				return DataResult.success(factory.apply(class_2251.method_9637()));
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(B value, DynamicOps<T> ops, Map<String, T> map) {
				return DataResult.success(map);
			}
		};
	}

	protected class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		if (this instanceof class_2343 && state.method_26204() != newState.method_26204()) {
			world.method_8544(pos);
		}
	}

	/**
	 * Each setter returns itself without storing its argument, so blocks carry no sounds, map
	 * colour or strength, unlike the game, whose settings keep each.
	 */
	public static class class_2251 {
		public static class_2251 method_9637() {
			return new class_2251();
		}

		public class_2251 method_9626(class_2498 soundGroup) {
			return this;
		}

		public class_2251 method_31710(class_3620 color) {
			return this;
		}

		public class_2251 method_9632(float strength) {
			return this;
		}
	}

	public abstract static class class_4971 {
		private final class_2248 block;

		protected class_4971(class_2248 block) {
			this.block = block;
		}

		public class_2248 method_26204() {
			return block;
		}

		public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
			return block.method_55766((class_2680) this, world, hit.method_17777(), player, hit);
		}
	}
}
