// Stand-in for Minecraft's NbtOps (class_2509), so the mod runs without the game.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2509 implements DynamicOps<class_2520> {
	public static final class_2509 field_11560 = new class_2509();

	private class_2509() {
	}

	@Override
	public class_2520 empty() {
		// This stub gives an empty compound, unlike Minecraft's NbtOps, which gives the end tag.
		return new class_2487();
	}

	@Override
	public class_2520 createInt(int value) {
		return class_2497.method_23247(value);
	}

	@Override
	public class_2520 createFloat(float value) {
		return class_2494.method_23244(value);
	}

	@Override
	public class_2520 createBoolean(boolean value) {
		return class_2481.method_23234(value);
	}

	@Override
	public class_2520 createString(String value) {
		return class_2519.method_23256(value);
	}

	@Override
	public class_2520 createList(List<class_2520> elements) {
		class_2499 list = new class_2499();
		// Elements of mixed tag types make add throw UnsupportedOperationException here, while
		// Minecraft's NbtOps wraps such elements so the list can hold them.
		list.addAll(elements);
		return list;
	}

	@Override
	public class_2520 createMap(Map<String, class_2520> entries) {
		class_2487 compound = new class_2487();
		entries.forEach(compound::method_10566);
		return compound;
	}

	@Override
	public DataResult<Number> getNumberValue(class_2520 input) {
		return input instanceof class_2514 number ? DataResult.success(number.method_10702()) : DataResult.error(() -> "Not a number: " + input.method_10714());
	}

	@Override
	public DataResult<Boolean> getBooleanValue(class_2520 input) {
		return getNumberValue(input).map(n -> n.byteValue() != 0);
	}

	@Override
	public DataResult<String> getStringValue(class_2520 input) {
		return input instanceof class_2519 string ? DataResult.success(string.value()) : DataResult.error(() -> "Not a string: " + input.method_10714());
	}

	@Override
	public DataResult<List<class_2520>> getList(class_2520 input) {
		return input instanceof class_2499 list ? DataResult.success(new ArrayList<>(list)) : DataResult.error(() -> "Not a list: " + input.method_10714());
	}

	@Override
	public DataResult<Map<String, class_2520>> getMap(class_2520 input) {
		if (!(input instanceof class_2487 compound)) {
			return DataResult.error(() -> "Not a map: " + input.method_10714());
		}
		Map<String, class_2520> entries = new LinkedHashMap<>();
		compound.method_10541().forEach(key -> entries.put(key, compound.method_10580(key)));
		return DataResult.success(entries);
	}
}
