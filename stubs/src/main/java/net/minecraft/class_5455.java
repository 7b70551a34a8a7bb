// Stand-in for Minecraft's DynamicRegistryManager (class_5455), so the mod runs without the game.
package net.minecraft;

import java.util.Optional;

public class class_5455 implements class_7225.class_7874 {
	private final class_2378<? extends class_2378<?>> registries;

	private class_5455(class_2378<? extends class_2378<?>> registries) {
		this.registries = registries;
	}

	public static class_5455 method_40302(class_2378<? extends class_2378<?>> registries) {
		return new class_5455(registries);
	}

	@SuppressWarnings("unchecked")
	public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
		return registries.method_17966(key.method_29177()).map(r -> (class_2378<E>) r);
	}
}
