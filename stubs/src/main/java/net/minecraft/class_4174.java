// Stand-in for Minecraft's FoodComponent (class_4174), so the mod runs without the game.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Optional;

public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494,
						 Optional<class_1799> usingConvertsTo, List<class_9423> comp_2495) {
	/**
	 * Unlike the game's codec, this one neither reads nor writes using_converts_to, so decoded
	 * food converts to nothing, and it accepts negative nutrition.
	 */
	public static final Codec<class_4174> field_49992 = RecordCodecBuilder.create(instance -> instance.group(
			Codec.INT.fieldOf("nutrition").forGetter(class_4174::comp_2491),
			Codec.FLOAT.fieldOf("saturation").forGetter(class_4174::comp_2492),
			Codec.BOOL.optionalFieldOf("can_always_eat").forGetter(f -> Optional.of(f.comp_2493())),
			Codec.FLOAT.optionalFieldOf("eat_seconds").forGetter(f -> Optional.of(f.comp_2494())),
			class_9423.CODEC.listOf().optionalFieldOf("effects").forGetter(f -> Optional.of(f.comp_2495()))
	).apply(instance, (nutrition, saturation, always, seconds, effects) -> new class_4174(nutrition, saturation,
			always.orElse(false), seconds.orElse(1.6f), Optional.empty(), effects.orElse(List.of()))));

	public record class_9423(class_1293 comp_2496, float comp_2497) {
		public static final Codec<class_9423> CODEC = RecordCodecBuilder.create(instance -> instance.group(
				class_1293.field_48821.fieldOf("effect").forGetter(class_9423::comp_2496),
				Codec.FLOAT.optionalFieldOf("probability").forGetter(e -> Optional.of(e.comp_2497()))
		).apply(instance, (effect, probability) -> new class_9423(effect, probability.orElse(1f))));
	}
}
