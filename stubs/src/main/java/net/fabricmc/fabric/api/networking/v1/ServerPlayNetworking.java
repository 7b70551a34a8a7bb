// Stand-in for Fabric API's ServerPlayNetworking, so the mod runs without the game.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
	private ServerPlayNetworking() {
	}

	@SuppressWarnings("unchecked")
	public static void send(class_3222 player, class_8710 payload) {
		class_8710.class_9155<? super class_9129, ? extends class_8710> type =
				PayloadTypeRegistry.playS2C().get(payload.method_56479().comp_2242());
		if (type == null) {
			throw new IllegalArgumentException("Payload type " + payload.method_56479().comp_2242()
					+ " is not registered for play S2C");
		}
		// Encoding happens here at once; Fabric API's send queues a packet that the connection
		// encodes later.
		class_9129 buf = new class_9129(player.field_13987.registryManager());
		((class_9139<class_9129, class_8710>) type.comp_2244()).encode(buf, payload);
		player.field_13987.deliver(payload.method_56479().comp_2242(), buf.toByteArray());
	}
}
