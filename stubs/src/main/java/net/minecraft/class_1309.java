// Stand-in for Minecraft's LivingEntity (class_1309), so the mod runs without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
	private final Map<class_6880<class_1291>, class_1293> field_6280 = new HashMap<>();

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
	}

	public abstract class_1799 method_5998(class_1268 hand);

	public abstract void method_6122(class_1268 hand, class_1799 stack);

	public Map<class_6880<class_1291>, class_1293> method_6088() {
		return field_6280;
	}

	/**
	 * This refuses a weaker effect, or an equal one that is no longer; the game instead keeps a
	 * weaker but longer one as a hidden effect and fires application callbacks.
	 */
	public boolean method_6092(class_1293 effect) {
		class_1293 running = field_6280.get(effect.method_5579());
		if (running != null && (effect.method_5578() < running.method_5578()
				|| effect.method_5578() == running.method_5578() && effect.method_5584() <= running.method_5584())) {
			return false;
		}
		field_6280.put(effect.method_5579(), effect);
		return true;
	}

	public boolean method_6016(class_6880<class_1291> effect) {
		return field_6280.remove(effect) != null;
	}

	public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
		class_5819 random = method_59922();
		world.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_20614, class_3419.field_15254,
				1.0F, 1.0F + (random.method_43057() - random.method_43057()) * 0.4F);
		this.method_18865(food);
		if (!(this instanceof class_1657 player && player.method_7337())) {
			stack.method_7934(1);
		}
		return stack;
	}

	protected void method_18865(class_4174 food) {
		if (method_37908().field_9236) {
			return;
		}
		for (class_4174.class_9423 entry : food.comp_2495()) {
			if (method_59922().method_43057() < entry.comp_2497()) {
				class_1293 effect = entry.comp_2496();
				method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578()));
			}
		}
	}
}
