// Stand-in for DataFixerUpper's DynamicOps, so the mod runs without the game's libraries.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
	T empty();

	T createInt(int value);

	T createFloat(float value);

	T createBoolean(boolean value);

	T createString(String value);

	T createList(List<T> elements);

	T createMap(Map<String, T> entries);

	DataResult<Number> getNumberValue(T input);

	DataResult<Boolean> getBooleanValue(T input);

	DataResult<String> getStringValue(T input);

	DataResult<List<T>> getList(T input);

	DataResult<Map<String, T>> getMap(T input);
}
