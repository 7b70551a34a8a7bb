// Stand-in for Minecraft's ItemGroup (class_1761), so the mod runs without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
	private final class_2561 displayName;
	private final Supplier<class_1799> iconSupplier;
	private class_1799 icon;
	private List<class_1799> displayStacks = List.of();

	private class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier) {
		this.displayName = displayName;
		this.iconSupplier = iconSupplier;
	}

	public class_1799 method_7747() {
		if (icon == null) {
			icon = iconSupplier.get();
		}
		return icon;
	}

	public Collection<class_1799> method_47313() {
		return displayStacks;
	}

	/** Host-only: rebuilds the entries as the creative screen does, the modify-entries events included. */
	public void updateEntries() {
		List<class_1799> stacks = new ArrayList<>();
		class_7704 entries = new class_7704() {
			@Override
			public void method_45420(class_1799 stack) {
				stacks.add(stack);
			}
		};
		class_5321<class_1761> key = class_7923.field_44687.method_29722().stream()
				.filter(e -> e.getValue() == this).map(java.util.Map.Entry::getKey).findFirst().orElseThrow();
		// Only the Fabric modify-entries event fills the list here; this stub's builder takes no
		// entry collector, unlike Minecraft's ItemGroup.Builder, whose own entries come first.
		ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
		displayStacks = List.copyOf(stacks);
	}

	public interface class_7704 {
		void method_45420(class_1799 stack);

		default void method_45421(class_1935 item) {
			method_45420(new class_1799(item));
		}
	}

	public static class class_7913 {
		private class_2561 displayName = class_2561.method_43473();
		private Supplier<class_1799> icon = () -> class_1799.field_8037;

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47321(class_2561 displayName) {
			this.displayName = displayName;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(displayName, icon);
		}
	}
}
