// Stand-in for Minecraft's Inventories (class_1262) NBT helpers, so the mod runs without the game.
package net.minecraft;

public class class_1262 {
	public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
		class_2499 items = new class_2499();
		for (int i = 0; i < stacks.size(); i++) {
			class_1799 stack = stacks.get(i);
			if (!stack.method_7960()) {
				class_2487 entry = (class_2487) stack.method_57358(registries);
				entry.method_10567("Slot", (byte) i);
				items.add(entry);
			}
		}
		nbt.method_10566("Items", items);
		return nbt;
	}

	public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
		class_2499 items = nbt.method_10554("Items", class_2520.field_33260);
		for (int i = 0; i < items.size(); i++) {
			class_2487 entry = items.method_10602(i);
			int slot = entry.method_10571("Slot") & 255;
			if (slot < stacks.size()) {
				stacks.set(slot, class_1799.method_57360(registries, entry).orElse(class_1799.field_8037));
			}
		}
	}
}
