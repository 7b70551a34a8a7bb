// Stand-in for Minecraft's BlockEntity (class_2586), so the mod runs without the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
	private final class_2591<?> field_11864;
	@Nullable
	protected class_1937 field_11863;
	protected final class_2338 field_11867;
	private class_2680 field_11866;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.field_11864 = type;
		this.field_11867 = pos;
		this.field_11866 = state;
	}

	protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
	}

	protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
	}

	public final void method_58690(class_2487 nbt, class_7225.class_7874 registryLookup) {
		method_11014(nbt, registryLookup);
	}

	public final class_2487 method_38242(class_7225.class_7874 registryLookup) {
		class_2487 nbt = new class_2487();
		method_11007(nbt, registryLookup);
		nbt.method_10582("id", class_7923.field_41181.method_10221(field_11864).toString());
		nbt.method_10569("x", field_11867.method_10263());
		nbt.method_10569("y", field_11867.method_10264());
		nbt.method_10569("z", field_11867.method_10260());
		return nbt;
	}

	public class_2591<?> method_11017() {
		return field_11864;
	}

	public void method_31662(class_1937 world) {
		this.field_11863 = world;
	}

	/**
	 * An empty body in this stub; Minecraft marks the block entity's chunk as changed when the
	 * block entity has a world.
	 */
	public void method_5431() {
	}
}
