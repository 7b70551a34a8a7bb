// Stand-in for DataFixerUpper's RecordCodecBuilder, so the mod runs without the game's libraries.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return record.codec.codec();
	}

	public static final class Instance<O> {
		private Instance() {
		}

		/**
		 * Only groups of two to five fields exist in this stub; DataFixerUpper's Instance.group
		 * has overloads for one up to sixteen fields.
		 */
		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
			return new P2<>(List.of(f1, f2));
		}

		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
													RecordCodecBuilder<O, T3> f3) {
			return new P3<>(List.of(f1, f2, f3));
		}

		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
															RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
			return new P4<>(List.of(f1, f2, f3, f4));
		}

		public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(
				RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
				RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
			return new P5<>(List.of(f1, f2, f3, f4, f5));
		}
	}

	/**
	 * DataFixerUpper keeps Function4 and Function5 in com.mojang.datafixers.util rather than
	 * nested in RecordCodecBuilder.
	 */
	public interface Function4<T1, T2, T3, T4, R> {
		R apply(T1 t1, T2 t2, T3 t3, T4 t4);
	}

	public interface Function5<T1, T2, T3, T4, T5, R> {
		R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
	}

	private abstract static class Group<O> {
		private final List<RecordCodecBuilder<O, ?>> fields;

		Group(List<RecordCodecBuilder<O, ?>> fields) {
			this.fields = fields;
		}

		RecordCodecBuilder<O, O> build(Function<Object[], O> constructor) {
			MapCodec<O> recordCodec = new MapCodec<>() {
				@Override
				public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> map) {
					Object[] values = new Object[fields.size()];
					List<String> errors = new ArrayList<>();
					for (int i = 0; i < values.length; i++) {
						DataResult<?> r = fields.get(i).codec.decode(ops, map);
						if (r.isError()) {
							errors.add(r.error().get().message());
						} else {
							values[i] = r.getOrThrow();
						}
					}
					return errors.isEmpty()
							? DataResult.success(constructor.apply(values))
							: DataResult.error(() -> String.join("; ", errors));
				}

				@Override
				public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> map) {
					List<String> errors = new ArrayList<>();
					for (RecordCodecBuilder<O, ?> field : fields) {
						encodeField(field, value, ops, map).error().ifPresent(e -> errors.add(e.message()));
					}
					return errors.isEmpty()
							? DataResult.success(map)
							: DataResult.error(() -> String.join("; ", errors));
				}
			};
			return new RecordCodecBuilder<>(Function.identity(), recordCodec);
		}

		private static <O, F, T> DataResult<Map<String, T>> encodeField(
				RecordCodecBuilder<O, F> field, O value, DynamicOps<T> ops, Map<String, T> map) {
			return field.codec.encode(field.getter.apply(value), ops, map);
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P2<O, T1, T2> extends Group<O> {
		private P2(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		/**
		 * The instance argument is ignored here; in DataFixerUpper, apply passes the function and
		 * fields to that instance to combine them.
		 */
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> function) {
			return build(v -> function.apply((T1) v[0], (T2) v[1]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P3<O, T1, T2, T3> extends Group<O> {
		private P3(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
			return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P4<O, T1, T2, T3, T4> extends Group<O> {
		private P4(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> function) {
			return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P5<O, T1, T2, T3, T4, T5> extends Group<O> {
		private P5(List<RecordCodecBuilder<O, ?>> fields) {
			super(fields);
		}

		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
			return build(v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
		}
	}
}
