// Stand-in for DataFixerUpper's DynamicOps, so the mod runs without the game's libraries.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

/**
 * Reads and builds values of one tree format T (JSON, NBT, ...). Maps have string keys and
 * keep their insertion order.
 */
public interface DynamicOps<T> {
	/** The "nothing" value, used as the starting prefix when encoding. */
	T empty();

	T createInt(int value);

	T createLong(long value);

	T createFloat(float value);

	T createBoolean(boolean value);

	T createString(String value);

	/** Builds a list in the given order. */
	T createList(List<T> elements);

	/** Builds a map whose entries keep the iteration order of the given map. */
	T createMap(Map<String, T> entries);

	DataResult<Number> getNumberValue(T input);

	DataResult<Boolean> getBooleanValue(T input);

	DataResult<String> getStringValue(T input);

	DataResult<List<T>> getList(T input);

	/** Returns the entries of a map value, in order, as a new mutable map. */
	DataResult<Map<String, T>> getMap(T input);
}
