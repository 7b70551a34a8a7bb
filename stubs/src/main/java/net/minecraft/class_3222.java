// Stand-in for Minecraft's ServerPlayerEntity (class_3222), so the mod runs without the game.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	public class_3244 field_13987;
	private int field_13986;

	public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name) {
		super(world, uuid, name);
		this.field_13995 = server;
	}

	@Override
	public MinecraftServer method_5682() {
		return field_13995;
	}

	@Override
	public OptionalInt method_17355(class_3908 factory) {
		if (factory == null) {
			return OptionalInt.empty();
		}
		if (field_7512 != null) {
			method_7346();
		}
		field_13986 = field_13986 % 100 + 1;
		class_1703 handler = factory.createMenu(field_13986, method_31548(), this);
		if (handler == null) {
			return OptionalInt.empty();
		}
		field_7512 = handler;
		// The screen opens straight on this JVM's client instead of through a network packet, so a
		// remote player gets only the server-side handler.
		if (field_13987 != null && field_13987.isConnected() && field_13987.isLocal()) {
			class_3929.method_17541(handler.method_17358(), class_310.method_1551(), handler.field_7763, factory.method_5476());
		}
		return OptionalInt.of(field_13986);
	}
}
