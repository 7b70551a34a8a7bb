// Stand-in for Minecraft's PlayerInventory (class_1661), so the mod runs without the game.
package net.minecraft;

public class class_1661 implements class_1263 {
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	public int field_7545;
	public final class_1657 field_7546;

	public class_1661(class_1657 player) {
		this.field_7546 = player;
	}

	public class_1799 method_7391() {
		return field_7547.get(field_7545);
	}

	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) {
			return false;
		}
		for (int slot : mergeOrder()) {
			class_1799 held = method_5438(slot);
			if (!held.method_7960() && class_1799.method_31577(held, stack)) {
				int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
				if (moved > 0) {
					held.method_7933(moved);
					stack.method_7934(moved);
				}
			}
		}
		for (int slot = 0; slot < field_7547.size() && !stack.method_7960(); slot++) {
			if (field_7547.get(slot).method_7960()) {
				field_7547.set(slot, stack.method_7971(Math.min(stack.method_7947(), stack.method_7914())));
			}
		}
		return stack.method_7960();
	}

	private int[] mergeOrder() {
		int[] order = new int[field_7547.size() + 1];
		order[0] = field_7545;
		order[1] = field_7547.size();
		for (int slot = 0, i = 2; slot < field_7547.size(); slot++) {
			if (slot != field_7545) {
				order[i++] = slot;
			}
		}
		return order;
	}

	/**
	 * There are 37 slots here, with the offhand at 36; the game adds four armor slots, 41 in all.
	 */
	@Override
	public int method_5439() {
		return field_7547.size() + field_7544.size();
	}

	@Override
	public boolean method_5442() {
		return field_7547.stream().allMatch(class_1799::method_7960) && field_7544.get(0).method_7960();
	}

	@Override
	public class_1799 method_5438(int slot) {
		return slot < field_7547.size() ? field_7547.get(slot) : field_7544.get(slot - field_7547.size());
	}

	@Override
	public class_1799 method_5434(int slot, int amount) {
		class_1799 held = method_5438(slot);
		return held.method_7960() || amount <= 0 ? class_1799.field_8037 : held.method_7971(amount);
	}

	@Override
	public class_1799 method_5441(int slot) {
		class_1799 held = method_5438(slot);
		method_5447(slot, class_1799.field_8037);
		return held;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		if (slot < field_7547.size()) {
			field_7547.set(slot, stack);
		} else {
			field_7544.set(slot - field_7547.size(), stack);
		}
	}

	/**
	 * This is empty here, while the game counts changes in it.
	 */
	@Override
	public void method_5431() {
	}

	/**
	 * Only the owner qualifies here, while the game allows any player within eight blocks of the
	 * owner.
	 */
	@Override
	public boolean method_5443(class_1657 player) {
		return player == field_7546;
	}

	@Override
	public void method_5448() {
		field_7547.replaceAll(stack -> class_1799.field_8037);
		field_7544.set(0, class_1799.field_8037);
	}
}
