// Stand-in for Minecraft's ModelBakeSettings (class_3665): how a model is baked; the game's defaults (no rotation, no uv lock) are all this host bakes with.
package net.minecraft;

public interface class_3665 {
}
