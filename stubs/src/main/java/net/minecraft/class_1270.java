// Stand-in for Minecraft's ScreenHandlerFactory (class_1270), so the mod runs without the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_1270 {
	@Nullable
	class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
