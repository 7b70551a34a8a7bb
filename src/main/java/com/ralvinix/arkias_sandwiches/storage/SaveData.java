/*
 * Keeps one PlayerData per player UUID for the whole server, fetched from the server's state
 * manager under the name "arkias-sandwiches" and built either empty or through createFromNbt.
 * method_75 stores each player as one compound holding "uuid" plus that player's "known_pairs",
 * all inside a "discovered_sandwich_effects" list, and createFromNbt reads the same layout back.
 */
package com.ralvinix.arkias_sandwiches.storage;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_26;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class SaveData extends class_18 {
	public HashMap<UUID, PlayerData> players = new HashMap<>();
	private static final class_18.class_8645<SaveData> type = new class_18.class_8645<>(
			SaveData::new, // If there's no saved state yet, create one
			SaveData::createFromNbt, // If there is saved NBT, parse it with 'createFromNbt'
			null // Supposed to be a data fixer type, but null is passed
	);

	public static SaveData getServerState(MinecraftServer server) {
		class_26 persistentStateManager = server.method_30002().method_17983();
		SaveData state = persistentStateManager.method_17924(type, "arkias-sandwiches");
		// Called on every fetch, whether the state was just created or loaded.
		state.method_80();
		return state;
	}

	public static PlayerData getPlayerState(class_1309 player) {
		// Throws NullPointerException when method_5682() returns null; a UUID seen for the first
		// time gets an empty PlayerData stored in the map, so edits to the returned object are
		// kept.
		SaveData serverState = getServerState(Objects.requireNonNull(player.method_5682()));
		return serverState.players.computeIfAbsent(player.method_5667(), uuid -> new PlayerData());
	}

	@Override
	public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
		class_2499 nbtList = new class_2499();
		players.forEach((uuid, data) -> {
			class_2487 playerNbt = new class_2487();
			playerNbt.method_25927("uuid", uuid);
			// PlayerData writes its list into this same compound, so its keys must differ from
			// "uuid"; createFromNbt relies on this when it reads both from one compound.
			playerNbt = data.method_75(playerNbt, registryLookup);
			nbtList.add(playerNbt);
		});
		nbt.method_10566("discovered_sandwich_effects", nbtList);
		return nbt;
	}
	public static SaveData createFromNbt(class_2487 tag, class_7225.class_7874 lookup) {
		SaveData saveData = new SaveData();
		class_2499 nbtList = tag.method_10554("discovered_sandwich_effects", class_2520.field_33260);
		nbtList.stream().map(it -> (class_2487)it).forEach(playerNbt -> {
			UUID uuid = playerNbt.method_25926("uuid");
			PlayerData playerData = PlayerData.createFromNbt(playerNbt, lookup);
			// If two entries carry the same UUID, the later one wins.
			saveData.players.put(uuid, playerData);
		});
		return saveData;
	}
}
