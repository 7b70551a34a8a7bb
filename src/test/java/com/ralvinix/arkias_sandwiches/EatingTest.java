/*
 * Checks what eating a sandwich teaches. A player learns a sandwich's seed and vibes pair, a
 * rejoin syncs the server's list over the client copy, and the pairs survive a server restart. A
 * separate test checks how an effect that is already running stacks with the sandwich's effect.
 * The server and the client share ArkiasSandwiches.playerData, so the client copy is reset before
 * it is checked.
 */
package com.ralvinix.arkias_sandwiches;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.arkias_sandwiches.item.SandwichItem;
import com.ralvinix.arkias_sandwiches.storage.PlayerData;
import com.ralvinix.arkias_sandwiches.storage.SaveData;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Eating teaches a sandwich's effects, a rejoin syncs them, and they survive a restart. */
class EatingTest {
	/**
	 * Puts the sandwich in the main hand, finishes eating it on the server world, then ticks the
	 * server and then the client so any sync reaches the client.
	 */
	private static void eat(MinecraftServer server, class_3222 player, class_1799 sandwich) {
		player.method_6122(class_1268.field_5808, sandwich);
		sandwich.method_7910(server.method_30002(), player);
		server.tick();
		class_310.method_1551().method_1574();
	}

	/**
	 * A pair is the sandwich's seed together with its vibes, which is what a player's data stores.
	 */
	private static PlayerData.KnownPair pair(class_1799 sandwich) {
		return new PlayerData.KnownPair(SandwichItem.getSeed(sandwich), SandwichItem.getSandwichVibes(sandwich));
	}

	@Test
	void eatingLearnsTheEffectsRejoiningSyncsThemAndARestartKeepsThem() {
		String dir = "eat" + System.nanoTime();
		MinecraftServer server = TestHost.server(dir);
		UUID eveId = UUID.randomUUID(), bobId = UUID.randomUUID();
		class_3222 eve = server.connect("Eve", eveId);
		// Bob joins on the server only, so his eating must never reach the client copy of
		// playerData.
		class_3222 bob = server.connectServerOnly("Bob", bobId);
		ArkiasSandwiches.playerData = new PlayerData();
		class_1799 sandwich = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8176, class_1802.field_8463);
		List<class_1293> sure = sandwich.method_57824(class_9334.field_50075).comp_2495().stream()
				.filter(e -> e.comp_2497() == 1f).map(class_4174.class_9423::comp_2496).toList();
		assertFalse(sure.isEmpty());
		eat(server, eve, TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8279));
		// Eating an apple sandwich teaches nothing.
		assertEquals(List.of(), ArkiasSandwiches.playerData.getKnownPairs());
		eat(server, eve, sandwich.method_7972());
		eat(server, eve, sandwich.method_7972());
		assertEquals(List.of(pair(sandwich)), SaveData.getPlayerState(eve).getKnownPairs());
		assertEquals(List.of(pair(sandwich)), ArkiasSandwiches.playerData.getKnownPairs());
		// Each sure effect was applied twice with the same amplifier, so its duration has doubled.
		sure.forEach(e -> assertEquals(2 * e.method_5584(), eve.method_6088().get(e.method_5579()).method_5584(), e.toString()));
		PlayerData.KnownPair bobs = new PlayerData.KnownPair(5, -2f);
		SaveData.getPlayerState(bob).getKnownPairs().add(bobs);
		eat(server, bob, sandwich.method_7972());
		eat(server, bob, sandwich.method_7972());
		// Bob's existing pair stays first and the newly learned pair is added after it.
		assertEquals(List.of(bobs, pair(sandwich)), SaveData.getPlayerState(bob).getKnownPairs());

		server.disconnect(eve);
		// The client copy is filled with a wrong pair before Eve rejoins, so the check below shows
		// the rejoin sync replaced it.
		ArkiasSandwiches.playerData = new PlayerData(new java.util.ArrayList<>(List.of(new PlayerData.KnownPair(1, 1f))));
		server.connect("Eve", eveId);
		server.tick();
		class_310.method_1551().method_1574();
		assertEquals(List.of(pair(sandwich)), ArkiasSandwiches.playerData.getKnownPairs());

		server.stop();
		// The server restarts on the same directory, and the saved players are looked up by UUID.
		server = TestHost.server(dir);
		var players = SaveData.getServerState(server).players;
		assertEquals(List.of(pair(sandwich)), players.get(eveId).getKnownPairs());
		assertEquals(List.of(bobs, pair(sandwich)), players.get(bobId).getKnownPairs());
		server.stop();
	}

	@Test
	void aRunningEffectOfTheSameAmplifierGetsTheDurationAdded() {
		MinecraftServer server = TestHost.server("stack" + System.nanoTime());
		class_3222 player = server.connect("Ada", UUID.randomUUID());
		// The first pass uses a running effect of the same amplifier (0), and the second a
		// different one (1). The effect is removed first, so each pass starts clean.
		for (int running : List.of(0, 1)) {
			player.method_6016(class_1294.field_5924);
			player.method_6092(new class_1293(class_1294.field_5924, 200, running));
			class_1799 sandwich = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8463);
			sandwich.method_57379(class_9334.field_50075, new class_4174(1, 1f, true, 1f, Optional.empty(),
					List.of(new class_4174.class_9423(new class_1293(class_1294.field_5924, 100, 0), 1f))));
			eat(server, player, sandwich);
			class_1293 now = player.method_6088().get(class_1294.field_5924);
			// With the same amplifier, 200 + 100 = 300 ticks; with a different amplifier the
			// running effect is left at 200 ticks and keeps its amplifier.
			assertEquals(running == 0 ? 300 : 200, now.method_5584());
			assertEquals(running, now.method_5578());
		}
		server.stop();
	}
}
