// Stand-in for Minecraft's PacketCodec (class_9139), so the mod runs without the game.
package net.minecraft;

import com.mojang.datafixers.util.Function3;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	default <O> class_9139<B, O> method_56433(class_9140<B, V, O> function) {
		return function.apply(this);
	}

	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1,
			Function<T1, C> to) {
		return new class_9139<>() {
			public C decode(B buf) {
				return to.apply(codec1.decode(buf));
			}

			public void encode(B buf, C value) {
				codec1.encode(buf, from1.apply(value));
			}
		};
	}

	static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1,
			class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
		return new class_9139<>() {
			public C decode(B buf) {
				T1 t1 = codec1.decode(buf);
				return to.apply(t1, codec2.decode(buf));
			}

			public void encode(B buf, C value) {
				codec1.encode(buf, from1.apply(value));
				codec2.encode(buf, from2.apply(value));
			}
		};
	}

	static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1,
			class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3,
			Function<C, T3> from3, Function3<T1, T2, T3, C> to) {
		return new class_9139<>() {
			public C decode(B buf) {
				T1 t1 = codec1.decode(buf);
				T2 t2 = codec2.decode(buf);
				return to.apply(t1, t2, codec3.decode(buf));
			}

			public void encode(B buf, C value) {
				codec1.encode(buf, from1.apply(value));
				codec2.encode(buf, from2.apply(value));
				codec3.encode(buf, from3.apply(value));
			}
		};
	}

	@FunctionalInterface
	interface class_9140<B, S, T> {
		class_9139<B, T> apply(class_9139<B, S> codec);
	}
}
