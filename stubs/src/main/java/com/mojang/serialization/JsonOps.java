// Stand-in for DataFixerUpper's JsonOps, so the mod runs without the game's libraries.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	private JsonOps() {
	}

	@Override
	public JsonElement empty() {
		return JsonNull.INSTANCE;
	}

	@Override
	public JsonElement createInt(int value) {
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createFloat(float value) {
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createBoolean(boolean value) {
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createString(String value) {
		return new JsonPrimitive(value);
	}

	@Override
	public JsonElement createList(List<JsonElement> elements) {
		JsonArray array = new JsonArray();
		elements.forEach(array::add);
		return array;
	}

	@Override
	public JsonElement createMap(Map<String, JsonElement> entries) {
		JsonObject object = new JsonObject();
		entries.forEach(object::add);
		return object;
	}

	@Override
	public DataResult<Number> getNumberValue(JsonElement input) {
		// Only number primitives pass here; DataFixerUpper's JsonOps also reads a boolean as 1 or
		// 0.
		if (input instanceof JsonPrimitive p && p.isNumber()) {
			return DataResult.success(p.getAsNumber());
		}
		return DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<Boolean> getBooleanValue(JsonElement input) {
		// Only boolean primitives pass here; DataFixerUpper's JsonOps also reads a number as true
		// when its byte value is not zero.
		if (input instanceof JsonPrimitive p && p.isBoolean()) {
			return DataResult.success(p.getAsBoolean());
		}
		return DataResult.error(() -> "Not a boolean: " + input);
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input) {
		if (input instanceof JsonPrimitive p && p.isString()) {
			return DataResult.success(p.getAsString());
		}
		return DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	public DataResult<List<JsonElement>> getList(JsonElement input) {
		if (input instanceof JsonArray array) {
			List<JsonElement> elements = new ArrayList<>(array.size());
			array.forEach(elements::add);
			return DataResult.success(elements);
		}
		return DataResult.error(() -> "Not a list: " + input);
	}

	@Override
	public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
		if (input instanceof JsonObject object) {
			Map<String, JsonElement> entries = new LinkedHashMap<>();
			object.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue()));
			return DataResult.success(entries);
		}
		return DataResult.error(() -> "Not a map: " + input);
	}

	@Override
	public String toString() {
		return "JSON";
	}
}
