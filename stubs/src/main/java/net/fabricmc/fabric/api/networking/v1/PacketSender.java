// Stand-in for Fabric API's PacketSender, so the mod runs without the game.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
