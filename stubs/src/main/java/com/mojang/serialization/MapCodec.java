// Stand-in for DataFixerUpper's MapCodec, so the mod runs without the game's libraries.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public interface MapCodec<A> {
	<T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> map);

	<T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> map);

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	default Codec<A> codec() {
		MapCodec<A> mapCodec = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(map -> mapCodec.decode(ops, map)).map(a -> Pair.of(a, input));
			}

			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
				DataResult<Map<String, T>> start = Objects.equals(prefix, ops.empty())
						? DataResult.success(new LinkedHashMap<>())
						: ops.getMap(prefix);
				return start.flatMap(map -> mapCodec.encode(input, ops, map)).map(ops::createMap);
			}
		};
	}
}
