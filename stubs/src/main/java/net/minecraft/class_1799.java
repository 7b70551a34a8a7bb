// Stand-in for Minecraft's ItemStack (class_1799), so the mod runs without the game.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class class_1799 implements class_9322 {
	private static final Logger LOGGER = LoggerFactory.getLogger("ItemStack");
	public static final class_1799 field_8037 = new class_1799(null, 0, new LinkedHashMap<>());
	/**
	 * Unlike Minecraft's item codec, this one does not reject air.
	 */
	public static final Codec<class_6880<class_1792>> field_47312 = class_7923.field_41178.method_40294();
	private static final Codec<Map<class_9331<?>, Object>> CHANGES_CODEC = new Codec<>() {
		@Override
		public <T> DataResult<Pair<Map<class_9331<?>, Object>, T>> decode(DynamicOps<T> ops, T input) {
			return ops.getMap(input).flatMap(map -> {
				Map<class_9331<?>, Object> changes = new LinkedHashMap<>();
				for (Map.Entry<String, T> e : map.entrySet()) {
					// Keys are read only as component ids; Minecraft's component-change codec also
					// reads a key starting with ! as a removal.
					class_9331<?> type = class_7923.field_49658.method_17966(class_2960.method_60654(e.getKey())).orElse(null);
					if (type == null || type.method_57875() == null) {
						return DataResult.error(() -> "No component with type: " + e.getKey());
					}
					DataResult<?> value = type.method_57875().parse(ops, e.getValue());
					if (value.isError()) {
						return DataResult.error(() -> value.error().orElseThrow().message());
					}
					changes.put(type, value.getOrThrow());
				}
				return DataResult.success(Pair.of(changes, ops.empty()));
			});
		}

		@Override
		public <T> DataResult<T> encode(Map<class_9331<?>, Object> input, DynamicOps<T> ops, T prefix) {
			Map<String, T> map = new LinkedHashMap<>();
			for (Map.Entry<class_9331<?>, Object> e : input.entrySet()) {
				DataResult<T> value = encodeValue(e.getKey(), e.getValue(), ops);
				if (value.isError()) {
					return value;
				}
				map.put(class_7923.field_49658.method_10221(e.getKey()).toString(), value.getOrThrow());
			}
			return DataResult.success(ops.createMap(map));
		}

		@SuppressWarnings("unchecked")
		private <T, V> DataResult<T> encodeValue(class_9331<V> type, Object value, DynamicOps<T> ops) {
			return type.method_57875() == null ? DataResult.error(() -> "Component " + type + " has no codec") : type.method_57875().encodeStart(ops, (V) value);
		}
	};
	/**
	 * Count has no 1 to 99 range check here, as Minecraft's stack codec has.
	 */
	public static final Codec<class_1799> field_24671 = RecordCodecBuilder.create(instance -> instance.group(
			field_47312.fieldOf("id").forGetter(class_1799::method_41409),
			Codec.INT.optionalFieldOf("count").forGetter(s -> Optional.of(s.count)),
			CHANGES_CODEC.optionalFieldOf("components").forGetter(s -> s.changes.isEmpty() ? Optional.empty() : Optional.of(s.changes))
	).apply(instance, (item, count, changes) -> new class_1799(item.comp_349(), count.orElse(1), new LinkedHashMap<>(changes.orElse(Map.of())))));
	public static final Codec<class_1799> field_49747 = RecordCodecBuilder.create(instance -> instance.group(
			field_47312.fieldOf("id").forGetter(class_1799::method_41409),
			CHANGES_CODEC.optionalFieldOf("components").forGetter(s -> s.changes.isEmpty() ? Optional.empty() : Optional.of(s.changes))
	).apply(instance, (item, changes) -> new class_1799(item.comp_349(), 1, new LinkedHashMap<>(changes.orElse(Map.of())))));
	public static final class_9139<class_9129, class_1799> field_48349 = class_9135.method_56368(field_24671);

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> changes;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this(item.method_8389(), count, new LinkedHashMap<>());
	}

	private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> changes) {
		this.item = item;
		this.count = count;
		this.changes = changes;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public class_6880<class_1792> method_41409() {
		return class_7923.field_41178.method_47983(method_7909());
	}

	public boolean method_7960() {
		return item == null || item == class_1802.field_8162 || count <= 0;
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public void method_7933(int amount) {
		count += amount;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public int method_7914() {
		return method_7909().method_7882();
	}

	public class_1799 method_7972() {
		return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(changes));
	}

	public class_1799 method_46651(int count) {
		class_1799 copy = method_7972();
		if (!copy.method_7960()) {
			copy.method_7939(count);
		}
		return copy;
	}

	public class_1799 method_7971(int amount) {
		int taken = Math.min(amount, method_7947());
		class_1799 split = method_46651(taken);
		method_7934(taken);
		return split;
	}

	@Override
	public class_9323 method_57353() {
		Map<class_9331<?>, Object> all = new HashMap<>();
		class_9323 defaults = method_7909().method_57347();
		defaults.method_57831().forEach(type -> all.put(type, defaults.method_57829(type)));
		all.putAll(changes);
		return class_9323.of(all);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		return (T) changes.put(type, value);
	}

	public static int method_57355(class_1799 stack) {
		return stack.method_7960() ? 0 : 31 * stack.method_7909().hashCode() + stack.method_57353().hashCode();
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.method_57353().equals(b.method_57353()));
	}

	public class_2561 method_7964() {
		return method_7909().method_7864(this);
	}

	public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
		return method_7909().method_7836(world, user, hand);
	}

	public class_1799 method_7910(class_1937 world, class_1309 user) {
		return method_7909().method_7861(this, world, user);
	}

	/**
	 * The player argument is unused, and only the name, the item's own lines and the Fabric
	 * callback's lines are gathered; Minecraft also adds component lines such as enchantments and
	 * advanced details.
	 */
	public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
		List<class_2561> lines = new ArrayList<>();
		lines.add(method_7964());
		method_7909().method_7851(this, context, lines, type);
		ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
		return lines;
	}

	public class_2520 method_57358(class_7225.class_7874 registries) {
		// The registry lookup is ignored and plain NBT ops are used, where Minecraft encodes
		// through the lookup's ops.
		return field_24671.encodeStart(class_2509.field_11560, this).getOrThrow();
	}

	public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt) {
		return field_24671.parse(class_2509.field_11560, nbt).resultOrPartial(error -> LOGGER.error("Tried to load invalid item: '{}'", error));
	}

	@Override
	public String toString() {
		return method_7947() + " " + method_7909();
	}
}
