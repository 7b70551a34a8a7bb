/*
 * Holds a list of seed and vibe pairs for one owner and converts it to NBT as a "known_pairs" list
 * of compounds, each with an int "seed" and a float "vibe", and to a packet form through
 * PACKET_CODEC. createFromNbt and method_75 are inverses over those keys, so a pair written by one
 * is read back unchanged by the other.
 */
package com.ralvinix.arkias_sandwiches.storage;

import java.util.List;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.apache.commons.compress.utils.Lists;

public class PlayerData extends class_18 {
List<KnownPair> knownPairs = Lists.newArrayList();
/**
 * Encodes by reading getKnownPairs and decodes by handing the decoded list to the list
 * constructor, so the new object keeps that list itself.
 */
public static final class_9139<class_9129, PlayerData> PACKET_CODEC = class_9139.method_56434(KnownPair.PACKET_CODEC.method_56433(class_9135.method_56363()), PlayerData::getKnownPairs, PlayerData::new);

public PlayerData(List<KnownPair> knownPairs) {
	this();
	// The list passed in replaces the empty one made by this(), and the reference is stored as is,
	// so later adds also reach the caller's list.
	this.knownPairs = knownPairs;
}

public PlayerData() {

}

public List<KnownPair> getKnownPairs() {
	return knownPairs;
}

public static PlayerData createFromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
	PlayerData data = new PlayerData();
	class_2499 pairList = nbt.method_10554("known_pairs", class_2520.field_33260);
	// Every element is cast to a compound; the list was read with the compound type, so the cast
	// holds for what it returns.
	pairList.stream().map(it -> (class_2487)it).forEach(it -> {
		int seed = it.method_10550("seed");
		float vibe = it.method_10583("vibe");
		data.knownPairs.add(new KnownPair(seed, vibe));
	});
	return data;
}


@Override
	public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
		class_2499 list = new class_2499();
	knownPairs.forEach(it -> {
		class_2487 compound = new class_2487();
		compound.method_10569("seed", it.seed());
		compound.method_10548("vibe", it.vibe());
		list.add(compound);
	});

	nbt.method_10566("known_pairs", list);
	return nbt;
	}


public record KnownPair(int seed, float vibe) {
	public static final class_9139<class_9129, KnownPair> PACKET_CODEC = class_9139.method_56435(class_9135.field_49675, KnownPair::seed, class_9135.field_48552, KnownPair::vibe, KnownPair::new);

	@Override
	public boolean equals(Object o) {
		if (o instanceof KnownPair pair) {
			// Compares the floats with ==, so a vibe of 0.0f matches -0.0f.
			return pair.seed == seed && pair.vibe == vibe;
		}
		return false;
	}
}



}
