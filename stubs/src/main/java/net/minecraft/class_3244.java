// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244), so the mod runs without the game: one player's connection.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_3244 {
	public final class_3222 field_14140;
	private final class_5455 registryManager;
	private final boolean local;
	private boolean connected = true;

	/** Host: local is true for the connection of this JVM's client; other players have no client here. */
	public class_3244(class_3222 player, class_5455 registryManager, boolean local) {
		this.field_14140 = player;
		this.registryManager = registryManager;
		this.local = local;
		player.field_13987 = this;
	}

	public class_3222 method_32311() {
		return field_14140;
	}

	public class_5455 registryManager() {
		return registryManager;
	}

	public boolean isLocal() {
		return local;
	}

	public boolean isConnected() {
		return connected;
	}

	/** Host: the connection is closed; nothing more is delivered. */
	public void disconnect() {
		connected = false;
	}

	/** Host: sends one encoded payload to the client at the other end, if it is this JVM's and still connected. */
	public void deliver(class_2960 id, byte[] bytes) {
		if (connected && local) {
			ClientPlayNetworking.receive(id, bytes, registryManager);
		}
	}
}
