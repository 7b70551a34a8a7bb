// Stand-in for Fabric API's ClientPlayNetworking, so the mod runs without the game.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5455;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

	private ClientPlayNetworking() {
	}

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
			PlayPayloadHandler<T> handler) {
		if (PayloadTypeRegistry.playS2C().get(type.comp_2242()) == null) {
			throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \""
					+ type.comp_2242() + "\" for play S2C");
		}
		return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
	}

	/**
	 * Host: a payload's bytes arriving at the local client. They are decoded at once with the registered codec, and
	 * the receiver runs on the client's task queue.
	 */
	@SuppressWarnings("unchecked")
	public static void receive(class_2960 id, byte[] bytes, class_5455 registryManager) {
		class_8710.class_9155<? super class_9129, ? extends class_8710> type = PayloadTypeRegistry.playS2C().get(id);
		if (type == null) {
			throw new IllegalArgumentException("Received payload of unregistered type " + id);
		}
		class_9129 buf = new class_9129(bytes, registryManager);
		class_8710 payload = ((class_9139<class_9129, class_8710>) type.comp_2244()).decode(buf);
		if (buf.readableBytes() > 0) {
			throw new IllegalStateException("Payload " + id + " was larger than expected, " + buf.readableBytes()
					+ " bytes extra");
		}
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
		if (handler != null) {
			class_310 client = class_310.method_1551();
			client.execute(() -> handler.receive(payload, new Context(client, client.field_1724)));
		}
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	/**
	 * This Context has no responseSender, which Fabric API's ClientPlayNetworking.Context also
	 * provides.
	 */
	public record Context(class_310 client, class_746 player) {
	}
}
