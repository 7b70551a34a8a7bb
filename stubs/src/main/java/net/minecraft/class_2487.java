// Stand-in for Minecraft's NbtCompound (class_2487), so the mod runs without the game.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
	private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
	private final Map<String, class_2520> entries = new HashMap<>();

	public Set<String> method_10541() {
		return entries.keySet();
	}

	public class_2520 method_10566(String key, class_2520 element) {
		return entries.put(key, element);
	}

	public class_2520 method_10580(String key) {
		return entries.get(key);
	}

	public boolean method_10545(String key) {
		return entries.containsKey(key);
	}

	public void method_10569(String key, int value) {
		entries.put(key, class_2497.method_23247(value));
	}

	public void method_10548(String key, float value) {
		entries.put(key, class_2494.method_23244(value));
	}

	public void method_10567(String key, byte value) {
		entries.put(key, class_2481.method_23233(value));
	}

	public void method_10582(String key, String value) {
		entries.put(key, class_2519.method_23256(value));
	}

	public void method_25927(String key, UUID uuid) {
		long most = uuid.getMostSignificantBits();
		long least = uuid.getLeastSignificantBits();
		entries.put(key, new class_2495(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
	}

	public int method_10550(String key) {
		return entries.get(key) instanceof class_2514 number ? number.method_10701() : 0;
	}

	public float method_10583(String key) {
		return entries.get(key) instanceof class_2514 number ? number.method_10700() : 0f;
	}

	public byte method_10571(String key) {
		return entries.get(key) instanceof class_2514 number ? number.method_10698() : 0;
	}

	public String method_10558(String key) {
		return entries.get(key) instanceof class_2519 string ? string.value() : "";
	}

	public class_2487 method_10562(String key) {
		return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	public class_2499 method_10554(String key, int type) {
		if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) {
			return list;
		}
		return new class_2499();
	}

	/**
	 * This stub casts and indexes the tag directly, so a missing key, another tag type or a short
	 * array fails with NullPointerException, ClassCastException or ArrayIndexOutOfBoundsException,
	 * unlike Minecraft, which rejects anything but a four-int array with IllegalArgumentException.
	 */
	public UUID method_25926(String key) {
		int[] a = ((class_2495) entries.get(key)).method_10588();
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	@Override
	public byte method_10711() {
		return 10;
	}

	@Override
	public void method_10713(DataOutput output) throws IOException {
		for (Map.Entry<String, class_2520> e : entries.entrySet()) {
			output.writeByte(e.getValue().method_10711());
			output.writeUTF(e.getKey());
			e.getValue().method_10713(output);
		}
		output.writeByte(0);
	}

	@Override
	public String method_10714() {
		return entries.entrySet().stream()
				.map(e -> (SIMPLE_KEY.matcher(e.getKey()).matches() ? e.getKey() : class_2519.method_23256(e.getKey()).method_10714()) + ":" + e.getValue().method_10714())
				.collect(Collectors.joining(",", "{", "}"));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2487 c && c.entries.equals(entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}

	@Override
	public String toString() {
		return method_10714();
	}
}
