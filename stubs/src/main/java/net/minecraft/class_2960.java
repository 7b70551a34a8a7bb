// Stand-in for Minecraft's Identifier (class_2960), so the mod runs without the game.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class class_2960 implements Comparable<class_2960> {
	public static final Codec<class_2960> CODEC = Codec.STRING.comapFlatMap(class_2960::validate, class_2960::toString);
	private final String namespace;
	private final String path;

	private class_2960(String namespace, String path) {
		// The + in both patterns rejects an empty namespace or path, which Minecraft accepts for
		// the path.
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
		}
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	public static class_2960 method_60654(String id) {
		int colon = id.indexOf(':');
		// A leading colon leaves an empty namespace and throws here; Minecraft reads ":stone" as
		// minecraft:stone.
		return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
	}

	public static DataResult<class_2960> validate(String id) {
		try {
			return DataResult.success(method_60654(id));
		} catch (IllegalArgumentException e) {
			return DataResult.error(() -> "Not a valid resource location: " + id + " " + e.getMessage());
		}
	}

	public String method_12836() {
		return namespace;
	}

	public String method_12832() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public int compareTo(class_2960 o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}
}
