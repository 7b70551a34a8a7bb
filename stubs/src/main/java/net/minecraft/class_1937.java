// Stand-in for Minecraft's World (class_1937), so the mod runs without the game: blocks, block entities, entities.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public abstract class class_1937 {
	public final boolean field_9236;
	final Map<class_2338, class_2680> blocks = new HashMap<>();
	final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	final List<class_1297> entities = new ArrayList<>();
	/** Host: the sounds played in this world, in order. */
	public final List<class_3414> playedSounds = new ArrayList<>();

	protected class_1937(boolean isClient) {
		this.field_9236 = isClient;
	}

	@Nullable
	public abstract MinecraftServer method_8503();

	public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound,
			class_3419 category, float volume, float pitch) {
		playedSounds.add(sound);
	}

	public boolean method_8649(class_1297 entity) {
		entities.add(entity);
		return true;
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		return setBlockState(pos, state, false);
	}

	private boolean setBlockState(class_2338 pos, class_2680 state, boolean moved) {
		class_2680 old = method_8320(pos);
		if (old == state) {
			return false;
		}
		if (state.method_26204() == class_2246.field_10124) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		// Only the old block's replaced hook runs; the new block's added hook and the neighbor
		// updates that Minecraft's setBlockState performs do not happen here.
		old.method_26204().method_9536(old, this, pos, state, moved);
		if (old.method_26204() != state.method_26204()) {
			blockEntities.remove(pos);
		}
		if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			if (blockEntity != null) {
				blockEntity.method_31662(this);
				blockEntities.put(pos, blockEntity);
			}
		}
		return true;
	}

	@Nullable
	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	public void method_8544(class_2338 pos) {
		blockEntities.remove(pos);
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		return setBlockState(pos, class_2246.field_10124.method_9564(), move);
	}

	/**
	 * No break effects are sent, and the breaker plays no part in the drops, unlike Minecraft's
	 * breakBlock.
	 */
	public boolean method_8651(class_2338 pos, boolean drop, @Nullable class_1297 breaker) {
		class_2680 state = method_8320(pos);
		if (state.method_26204() == class_2246.field_10124) {
			return false;
		}
		if (drop) {
			for (class_1799 stack : lootOf(state.method_26204())) {
				method_8649(new class_1542(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
			}
		}
		return method_8650(pos, false);
	}

	/** Host: what the block's loot table on the classpath drops (item entries only, one per roll by weight). */
	private static List<class_1799> lootOf(class_2248 block) {
		class_2960 id = class_7923.field_41175.method_10221(block);
		List<class_1799> drops = new ArrayList<>();
		class_2960 file = class_2960.method_60655(id.method_12836(), "loot_table/blocks/" + id.method_12832() + ".json");
		Optional<class_3298> table = class_3300.classpath(class_3264.field_14190).method_14486(file);
		if (table.isEmpty()) {
			return drops;
		}
		try (InputStream in = table.get().method_14482()) {
			for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools")) {
				List<String> names = new ArrayList<>();
				for (JsonElement element : pool.getAsJsonObject().getAsJsonArray("entries")) {
					JsonObject entry = element.getAsJsonObject();
					// Only item entries count, and a pool's rolls must be a plain integer;
					// conditions, functions and bonus rolls of Minecraft loot tables are ignored,
					// so each roll gives exactly one item.
					if (entry.get("type").getAsString().equals("minecraft:item")) {
						names.addAll(Collections.nCopies(entry.has("weight") ? entry.get("weight").getAsInt() : 1, entry.get("name").getAsString()));
					}
				}
				for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt() && !names.isEmpty(); roll++) {
					String name = names.get(ThreadLocalRandom.current().nextInt(names.size()));
					drops.add(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(name))));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(file.toString(), e);
		}
		return drops;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	protected void method_18471() {
		for (Map.Entry<class_2338, class_2586> entry : List.copyOf(blockEntities.entrySet())) {
			class_2338 pos = entry.getKey();
			if (blockEntities.get(pos) != entry.getValue()) {
				continue;
			}
			class_2680 state = method_8320(pos);
			if (state.method_26204() instanceof class_2343 provider) {
				class_5558 ticker = provider.method_31645(this, state, entry.getValue().method_11017());
				if (ticker != null) {
					ticker.tick(this, pos, state, entry.getValue());
				}
			}
		}
	}
}
