// Stand-in for Minecraft's Item (class_1792), so the mod runs without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
	public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
	private final class_1793 settings;
	private class_9323 components;
	private String translationKey;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	public class_9323 method_57347() {
		if (components == null) {
			components = settings.food == null ? class_9323.field_49584 : class_9323.of(Map.of(class_9334.field_50075, settings.food));
		}
		return components;
	}

	public int method_7882() {
		return settings.maxCount;
	}

	public String method_7876() {
		if (translationKey == null) {
			class_2960 id = class_7923.field_41178.method_10221(this);
			// Unlike Minecraft, a '/' in the id path stays as it is instead of becoming '.'.
			translationKey = "item." + id.method_12836() + "." + id.method_12832();
		}
		return translationKey;
	}

	public class_2561 method_7848() {
		return class_2561.method_43471(method_7876());
	}

	public class_2561 method_7864(class_1799 stack) {
		return class_2561.method_43471(method_7876());
	}

	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		// Any stack with a food component gives consume at once, without the hunger check or
		// setting the active hand that Minecraft's Item.use performs.
		return stack.method_57826(class_9334.field_50075) ? class_1271.method_22428(stack) : class_1271.method_22430(stack);
	}

	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		class_4174 food = stack.method_57824(class_9334.field_50075);
		return food != null ? user.method_18866(world, stack, food) : stack;
	}

	@Override
	public String toString() {
		return class_7923.field_41178.method_10221(this).toString();
	}

	public static class class_1793 {
		private class_4174 food;
		private int maxCount = 64;

		public class_1793 method_19265(class_4174 food) {
			this.food = food;
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}

	public interface class_9635 {
		class_9635 field_51353 = new class_9635() {
		};
	}
}
