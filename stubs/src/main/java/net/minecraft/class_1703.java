// Stand-in for Minecraft's ScreenHandler (class_1703), so the mod runs without the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	public final int field_7763;
	@Nullable
	private final class_3917<?> field_17493;
	private class_1799 field_29205 = class_1799.field_8037;

	protected class_1703(@Nullable class_3917<?> type, int syncId) {
		this.field_17493 = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> method_17358() {
		if (field_17493 == null) {
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		}
		return field_17493;
	}

	protected class_1735 method_7621(class_1735 slot) {
		field_7761.add(slot);
		return slot;
	}

	public class_1735 method_7611(int index) {
		return field_7761.get(index);
	}

	public abstract class_1799 method_7601(class_1657 player, int slot);

	public abstract boolean method_7597(class_1657 player);

	public class_1799 method_34255() {
		return field_29205;
	}

	public void method_34254(class_1799 stack) {
		this.field_29205 = stack;
	}

	public void method_7595(class_1657 player) {
		player.method_7270(field_29205);
		if (!field_29205.method_7960()) {
			player.method_7328(field_29205, false);
		}
		field_29205 = class_1799.field_8037;
	}

	/**
	 * This keeps filling empty slots until the stack is used up, while the game's insertItem puts
	 * the rest into the first empty slot that accepts it and stops.
	 */
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int k = 0; k < end - start && !stack.method_7960(); k++) {
				class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
				class_1799 held = slot.method_7677();
				boolean fits = pass == 0 ? !held.method_7960() && class_1799.method_31577(held, stack)
						: held.method_7960() && slot.method_7680(stack);
				int amount = fits ? Math.min(stack.method_7947(), slot.method_7676(stack) - held.method_7947()) : 0;
				if (amount > 0) {
					slot.method_53512(withCount(stack, held.method_7947() + amount));
					stack.method_7934(amount);
					moved = true;
				}
			}
		}
		return moved;
	}

	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		// Out-of-range indices are ignored here, while in the game index -999 drops the cursor
		// stack outside the screen.
		if (slotIndex < 0 || slotIndex >= field_7761.size()) {
			return;
		}
		class_1735 slot = field_7761.get(slotIndex);
		if (actionType == class_1713.field_7794) {
			if (slot.method_7674(player)) {
				class_1799 moved = method_7601(player, slotIndex);
				while (!moved.method_7960() && slot.method_7677().method_31574(moved.method_7909())) {
					moved = method_7601(player, slotIndex);
				}
			}
			return;
		}
		class_1799 held = slot.method_7677();
		class_1799 cursor = field_29205;
		if (cursor.method_7960()) {
			if (!held.method_7960() && slot.method_7674(player)) {
				class_1799 taken = slot.method_7671(button == 0 ? held.method_7947() : (held.method_7947() + 1) / 2);
				field_29205 = taken;
				slot.method_7667(player, taken);
			}
		} else if (slot.method_7680(cursor)) {
			if (held.method_7960() || class_1799.method_31577(held, cursor)) {
				int amount = Math.min(button == 0 ? cursor.method_7947() : 1, slot.method_7676(cursor) - held.method_7947());
				if (amount > 0) {
					slot.method_53512(withCount(cursor, held.method_7947() + amount));
					cursor.method_7934(amount);
				}
			} else if (slot.method_7674(player) && cursor.method_7947() <= slot.method_7676(cursor)) {
				class_1799 taken = slot.method_7671(held.method_7947());
				slot.method_53512(cursor);
				field_29205 = taken;
				slot.method_7667(player, taken);
			}
		}
	}

	private static class_1799 withCount(class_1799 stack, int count) {
		class_1799 copy = stack.method_7972();
		copy.method_7939(count);
		return copy;
	}
}
