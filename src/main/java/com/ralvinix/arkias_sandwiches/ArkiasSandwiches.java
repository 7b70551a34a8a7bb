/*
 * Server and common entry point. It loads the config and writes it back, then runs each
 * registration initializer and registers two server-to-client payload types. After that it hooks
 * player joins so that each joining player is sent their stored state. The static playerData and
 * config fields are shared with the client side: the client reads config for tooltips and replaces
 * or extends playerData when payloads arrive.
 */
package com.ralvinix.arkias_sandwiches;

import com.ralvinix.arkias_sandwiches.block.BlockReg;
import com.ralvinix.arkias_sandwiches.block.entity.BlockEntityReg;
import com.ralvinix.arkias_sandwiches.component.DataComponentReg;
import com.ralvinix.arkias_sandwiches.config.Config;
import com.ralvinix.arkias_sandwiches.config.ConfigLoader;
import com.ralvinix.arkias_sandwiches.gui.ScreenHandlerReg;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.group.ItemGroupReg;
import com.ralvinix.arkias_sandwiches.networking.InitialSyncPayload;
import com.ralvinix.arkias_sandwiches.networking.SandwichEffectsLearnedPayload;
import com.ralvinix.arkias_sandwiches.storage.PlayerData;
import com.ralvinix.arkias_sandwiches.storage.SaveData;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArkiasSandwiches implements ModInitializer {
	public static final String MOD_ID = "arkias-sandwiches";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final class_2960 INITIAL_SYNC = class_2960.method_60655(MOD_ID, "initial_sync");
	/**
	 * The constant's name and its path differ; the path "sandwich_eaten" is the id actually used.
	 */
	public static final class_2960 SANDWICH_EFFECTS_LEARNED = class_2960.method_60655(MOD_ID, "sandwich_eaten");

	public static final class_6862<class_1792> SWEET = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(MOD_ID, "sweet"));
	public static final class_6862<class_1792> SAVORY = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(MOD_ID, "savory"));

	/**
	 * Starts as an empty instance rather than null, so the client's learned-pair receiver can add
	 * to it even before a sync arrives.
	 */
	public static PlayerData playerData = new PlayerData();
	/**
	 * Stays null until onInitialize runs; any code that reads settings, such as the client tooltip
	 * hook, depends on that having happened.
	 */
	public static Config config;

	@Override
	public void onInitialize() {
		// Initialize the config
		try {
			config = ConfigLoader.load();
			// Saving straight after loading writes the loaded values back to disk.
			ConfigLoader.save(config);
		} catch (Exception e) {
			// Any config failure is rethrown unchecked, so startup stops instead of continuing
			// with a null config.
			throw new RuntimeException(e);
		}

		DataComponentReg.initialize();
		ItemReg.initialize();
		BlockReg.initialize();
		BlockEntityReg.initialize();
		ScreenHandlerReg.initialize();
		ItemGroupReg.initialize();

		// Both payload types are registered here, before any join handler can try to send one.
		PayloadTypeRegistry.playS2C().register(InitialSyncPayload.ID, InitialSyncPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(SandwichEffectsLearnedPayload.ID, SandwichEffectsLearnedPayload.CODEC);

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// The payload is built from the joining player's saved state at the moment the join
			// event fires.
			InitialSyncPayload payload = new InitialSyncPayload(SaveData.getPlayerState(handler.method_32311()));
			// Sending is queued through server.execute rather than done inside the event callback.
			server.execute(() -> ServerPlayNetworking.send(handler.method_32311(), payload));
		});
	}
}
