// Stand-in for Minecraft's ClientPlayerEntity (class_746), so the mod runs without the game: the local player's client-side copy.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
	public class_746(class_638 world, UUID uuid, String name) {
		super(world, uuid, name);
	}
}
