// Stand-in for Minecraft's Registry (class_2378), so the mod runs without the game.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.AbstractMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
	private final class_2960 defaultId;

	public class_2378(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
		this.key = key;
		this.defaultId = defaultId;
	}

	public static <T> T method_10226(class_2378<? super T> registry, String id, T entry) {
		return method_10230(registry, class_2960.method_60654(id), entry);
	}

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		return method_39197(registry, class_5321.method_29179(registry.key, id), entry);
	}

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		class_2960 id = key.method_29177();
		// Only a repeated id is refused; a value registered again under a new id silently moves
		// its reverse lookup, and the registry never freezes, while Minecraft rejects both.
		if (registry.byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration for " + id + " in " + registry.key.method_29177());
		}
		class_6880.class_6883<V> reference = new class_6880.class_6883<>(key, entry);
		registry.byId.put(id, reference);
		registry.byValue.put(entry, reference);
		return entry;
	}

	public class_5321<? extends class_2378<T>> method_30517() {
		return key;
	}

	public Stream<T> method_10220() {
		return byId.values().stream().map(class_6880.class_6883::comp_349);
	}

	@Override
	public Iterator<T> iterator() {
		return method_10220().iterator();
	}

	public class_2960 method_10221(T value) {
		class_6880.class_6883<T> reference = byValue.get(value);
		return reference == null ? defaultId : reference.method_40237().method_29177();
	}

	public T method_10223(class_2960 id) {
		class_6880.class_6883<T> reference = byId.get(id);
		if (reference == null && defaultId != null) {
			reference = byId.get(defaultId);
		}
		return reference == null ? null : reference.comp_349();
	}

	public Optional<T> method_17966(class_2960 id) {
		return Optional.ofNullable(byId.get(id)).map(class_6880.class_6883::comp_349);
	}

	public Set<Map.Entry<class_5321<T>, T>> method_29722() {
		return byId.values().stream()
				.map(r -> (Map.Entry<class_5321<T>, T>) new AbstractMap.SimpleImmutableEntry<>(r.method_40237(), r.comp_349()))
				.collect(Collectors.toCollection(java.util.LinkedHashSet::new));
	}

	public class_6880<T> method_47983(T value) {
		class_6880.class_6883<T> reference = byValue.get(value);
		if (reference == null) {
			throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry " + key.method_29177());
		}
		return reference;
	}

	public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
		return Optional.ofNullable(byId.get(id));
	}

	public Codec<class_6880<T>> method_40294() {
		return class_2960.CODEC.comapFlatMap(
				id -> method_55841(id).<DataResult<class_6880<T>>>map(DataResult::success)
						.orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key.method_29177() + ": " + id)),
				entry -> entry.method_40230().orElseThrow().method_29177());
	}
}
