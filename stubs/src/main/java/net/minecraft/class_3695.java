// Stand-in for Minecraft's Profiler (class_3695), so the mod runs without the game: nothing is profiled here.
package net.minecraft;

public interface class_3695 {
}
