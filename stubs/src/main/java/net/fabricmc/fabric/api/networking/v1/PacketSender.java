// Stand-in for Fabric API's PacketSender, so the mod runs without the game.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;

/** Sends payloads over one connection. */
public interface PacketSender {
	void sendPacket(class_8710 payload);
}
