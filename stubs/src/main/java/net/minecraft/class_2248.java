// Stand-in for Minecraft's Block (class_2248), so the mod runs without the game.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	private final class_2680 field_10646 = new class_2680(this);

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
	}

	public final class_2680 method_9564() {
		return field_10646;
	}

	public String method_9539() {
		class_2960 id = class_7923.field_41175.method_10221(this);
		return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}

	public class_5250 method_9518() {
		return class_2561.method_43471(method_9539());
	}

	@Override
	public class_1792 method_8389() {
		// A block with no block item gives null here, where Minecraft gives air.
		return class_1792.field_8003.get(this);
	}
}
