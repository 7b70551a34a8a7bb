// Stand-in for DataFixerUpper's Codec, so the mod runs without the game's libraries.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
	Codec<Integer> INT = numbers().xmap(Number::intValue, i -> i);
	Codec<Float> FLOAT = numbers().xmap(Number::floatValue, f -> f);

	Codec<Boolean> BOOL = new Codec<>() {
		@Override
		public <T> DataResult<Pair<Boolean, T>> decode(DynamicOps<T> ops, T input) {
			return ops.getBooleanValue(input).map(b -> Pair.of(b, ops.empty()));
		}

		// The prefix is ignored here and by every other encoder in this stub, while
		// DataFixerUpper's primitive codecs merge their value into the prefix with
		// mergeToPrimitive and its list codec builds onto it. The two behave alike only when the
		// prefix is ops.empty(), as encodeStart passes.
		@Override
		public <T> DataResult<T> encode(Boolean input, DynamicOps<T> ops, T prefix) {
			return DataResult.success(ops.createBoolean(input));
		}
	};

	Codec<String> STRING = new Codec<>() {
		@Override
		public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input).map(s -> Pair.of(s, ops.empty()));
		}

		@Override
		public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
			return DataResult.success(ops.createString(input));
		}
	};

	<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

	<T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
		return encode(value, ops, ops.empty());
	}

	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		return decode(ops, input).map(Pair::getFirst);
	}

	default Codec<List<A>> listOf() {
		Codec<A> element = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getList(input).flatMap(items -> {
					List<A> values = new ArrayList<>();
					List<String> errors = new ArrayList<>();
					for (T item : items) {
						DataResult<A> r = element.parse(ops, item);
						r.result().ifPresent(values::add);
						r.error().ifPresent(e -> errors.add(e.message()));
					}
					return errors.isEmpty()
							? DataResult.success(Pair.of(List.copyOf(values), ops.empty()))
							: DataResult.error(() -> String.join("; ", errors));
				});
			}

			@Override
			public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
				List<T> items = new ArrayList<>();
				for (A value : input) {
					DataResult<T> r = element.encodeStart(ops, value);
					if (r.isError()) {
						return r;
					}
					items.add(r.getOrThrow());
				}
				return DataResult.success(ops.createList(items));
			}
		};
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> codec = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> map) {
				T value = map.get(name);
				if (value == null) {
					return DataResult.error(() -> "No key " + name + " in " + ops.createMap(map));
				}
				return codec.parse(ops, value);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> map) {
				return codec.encodeStart(ops, value).map(t -> {
					map.put(name, t);
					return map;
				});
			}
		};
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		Codec<A> codec = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> map) {
				T value = map.get(name);
				return value == null ? DataResult.success(Optional.empty()) : codec.parse(ops, value).map(Optional::of);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> map) {
				if (value.isEmpty()) {
					return DataResult.success(map);
				}
				return codec.encodeStart(ops, value.get()).map(t -> {
					map.put(name, t);
					return map;
				});
			}
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
									  Function<? super S, ? extends A> from) {
		return flatXmap(to, s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
								  Function<? super S, ? extends DataResult<? extends A>> from) {
		Codec<A> codec = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
				return codec.decode(ops, input)
						.flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.<S, T>of(s, p.getSecond())));
			}

			@Override
			public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
				return from.apply(input).flatMap(a -> codec.encode(a, ops, prefix));
			}
		};
	}

	private static Codec<Number> numbers() {
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<Number, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getNumberValue(input).map(n -> Pair.of(n, ops.empty()));
			}

			@Override
			public <T> DataResult<T> encode(Number input, DynamicOps<T> ops, T prefix) {
				if (input instanceof Integer i) {
					return DataResult.success(ops.createInt(i));
				}
				return DataResult.success(ops.createFloat(input.floatValue()));
			}
		};
	}
}
