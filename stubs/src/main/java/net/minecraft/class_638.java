// Stand-in for Minecraft's ClientWorld (class_638), so the mod runs without the game: the local client's world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
	public class_638() {
		super(true);
	}

	@Override
	public MinecraftServer method_8503() {
		return null;
	}
}
