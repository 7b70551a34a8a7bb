// Stand-in for Minecraft's StatusEffect (class_1291), so the mod runs without the game.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_1291 {
	public static final Codec<class_6880<class_1291>> field_51933 = class_7923.field_41174.method_40294();
	private final class_4081 category;
	private final boolean instant;

	public class_1291(class_4081 category, boolean instant) {
		this.category = category;
		this.instant = instant;
	}

	public boolean method_5573() {
		return category == class_4081.BENEFICIAL;
	}

	/**
	 * This returns a constructor flag, while in the game only the instant-effect subclasses return
	 * true.
	 */
	public boolean method_5561() {
		return instant;
	}

	public String method_5567() {
		class_2960 id = class_7923.field_41174.method_10221(this);
		return "effect." + id.method_12836() + "." + id.method_12832();
	}

	public class_2561 method_5560() {
		return class_2561.method_43471(method_5567());
	}
}
