// Stand-in for Fabric API's FabricDataGenerator, so the mod's data generation runs without the game.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
