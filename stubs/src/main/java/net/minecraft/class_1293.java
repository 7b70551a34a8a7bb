// Stand-in for Minecraft's StatusEffectInstance (class_1293), so the mod runs without the game.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;

public class class_1293 {
	/**
	 * This codec carries only id, amplifier and duration, with a missing number becoming 0, while
	 * the game's codec also carries the ambient, particle and icon flags.
	 */
	public static final Codec<class_1293> field_48821 = RecordCodecBuilder.create(instance -> instance.group(
			class_1291.field_51933.fieldOf("id").forGetter(class_1293::method_5579),
			Codec.INT.optionalFieldOf("amplifier").forGetter(e -> Optional.of(e.method_5578())),
			Codec.INT.optionalFieldOf("duration").forGetter(e -> Optional.of(e.method_5584()))
	).apply(instance, (id, amplifier, duration) -> new class_1293(id, duration.orElse(0), amplifier.orElse(0))));
	private final class_6880<class_1291> type;
	private final int duration;
	private final int amplifier;

	public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public class_6880<class_1291> method_5579() {
		return type;
	}

	public int method_5584() {
		return duration;
	}

	public int method_5578() {
		return amplifier;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_1293 e && e.type.equals(type) && e.duration == duration && e.amplifier == amplifier;
	}

	@Override
	public int hashCode() {
		return (type.hashCode() * 31 + duration) * 31 + amplifier;
	}

	@Override
	public String toString() {
		return type.method_55840() + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
