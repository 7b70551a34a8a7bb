/*
 * Configures procedural sandwich effect generation with five lists: excluded effects, amplifier
 * limits, cost multipliers, forced positive or negative placement, and minimum durations. Each
 * list sits under its own "as.effects." key and decodes optionally, with the Optional constructor
 * substituting the matching default list for any absent key. The four entry records share the
 * "effect" field name and require every one of their fields, so one incomplete entry fails the
 * decode. getComments gives the save step a header for each of the five keys, and the section
 * holds no nested comment holders.
 */
package com.ralvinix.arkias_sandwiches.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_6880;

import org.apache.commons.compress.utils.Lists;
import org.jetbrains.annotations.NotNull;

/**
 * Effects are kept as class_6880<class_1291> values throughout, the type that
 * class_1291.field_51933 decodes.
 */
public record EffectConfigs(List<class_6880<class_1291>> excluded, List<EffectLimit> amplifierLimits,
                            List<EffectCost> costs, List<ForceTo> forceTos, List<MinimumEffectDuration> minimumDurations) implements CommentHolder {

    /**
     * Full keys such as "as.effects.excluded" are flat JSON field names inside the "as.effects"
     * object, not nested paths.
     */
    public static final String NODE = Config.NODE + "effects.";
    public static final String EXCLUDED = NODE + "excluded";
    public static final String LIMITS = NODE + "limits";
    public static final String COSTS = NODE + "costs";
    public static final String OVERRIDE = NODE + "override";
    public static final String DURATION = NODE + "duration";

    /**
     * Each getter wraps its value in Optional.of, so saving writes all five keys, including empty
     * lists.
     */
    public static final Codec<EffectConfigs> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_1291.field_51933.listOf().optionalFieldOf(EXCLUDED).forGetter(c -> Optional.of(c.excluded)),
            EffectLimit.CODEC.listOf().optionalFieldOf(LIMITS).forGetter(c -> Optional.of(c.amplifierLimits)),
            EffectCost.CODEC.listOf().optionalFieldOf(COSTS).forGetter(c -> Optional.of(c.costs)),
            ForceTo.CODEC.listOf().optionalFieldOf(OVERRIDE).forGetter(c -> Optional.of(c.forceTos)),
            MinimumEffectDuration.CODEC.listOf().optionalFieldOf(DURATION).forGetter(c -> Optional.of(c.minimumDurations))
    ).apply(instance, EffectConfigs::new));

    /**
     * Field name used for the effect in each of the four entry records below.
     */
    public static final String SUB_EFFECT = "effect";

    /**
     * orElseGet fires only on an absent key: omitting "as.effects.costs" restores the default
     * costs, while writing it as [] leaves no cost entries at all.
     */
    public EffectConfigs(Optional<List<class_6880<class_1291>>> excludedEffects, Optional<List<EffectLimit>> effectLimits,
                         Optional<List<EffectCost>> effectCosts, Optional<List<ForceTo>> forceTos,
                         Optional<List<MinimumEffectDuration>> minimumEffectDurations) {
        this(excludedEffects.orElseGet(EffectConfigs::defaultExcludedEffects),
                effectLimits.orElseGet(EffectConfigs::defaultEffectLimits),
                effectCosts.orElseGet(EffectConfigs::defaultEffectCosts),
                forceTos.orElseGet(EffectConfigs::defaultForceTos),
                minimumEffectDurations.orElseGet(EffectConfigs::defaultMinimumEffectDurations)
        );
    }

    /**
     * Each default list is built fresh on every call with List.of, so the result is unmodifiable.
     */
    @NotNull
    public static List<EffectConfigs.MinimumEffectDuration> defaultMinimumEffectDurations() {
        return List.of(
                new MinimumEffectDuration(class_1294.field_5904, 30.0f),
                new MinimumEffectDuration(class_1294.field_5909, 30.0f),
                new MinimumEffectDuration(class_1294.field_5917, 60.0f),
                new MinimumEffectDuration(class_1294.field_5910, 30.0f),
                new MinimumEffectDuration(class_1294.field_5913, 15.0f),
                new MinimumEffectDuration(class_1294.field_5916, 15.0f),
                new MinimumEffectDuration(class_1294.field_5924, 10.0f),
                new MinimumEffectDuration(class_1294.field_5907, 60.0f),
                new MinimumEffectDuration(class_1294.field_5918, 15.0f),
                new MinimumEffectDuration(class_1294.field_5923, 30.0f),
                new MinimumEffectDuration(class_1294.field_5905, 20.0f),
                new MinimumEffectDuration(class_1294.field_5925, 45.0f),
                new MinimumEffectDuration(class_1294.field_5914, 120.0f),
                new MinimumEffectDuration(class_1294.field_5898, 45.0f)
        );
    }

    /**
     * A single default entry, marked positive and not negative.
     */
    @NotNull
    public static List<EffectConfigs.ForceTo> defaultForceTos() {
        return List.of(
                new ForceTo(class_1294.field_50119, true, false)
        );
    }

    /**
     * Every default limit is 1 except one entry at 4.
     */
    @NotNull
    public static List<EffectConfigs.EffectLimit> defaultEffectLimits() {
        return List.of(
                new EffectLimit(class_1294.field_5916, 1),
                new EffectLimit(class_1294.field_5907, 4),
                new EffectLimit(class_1294.field_5918, 1),
                new EffectLimit(class_1294.field_5923, 1),
                new EffectLimit(class_1294.field_5905, 1),
                new EffectLimit(class_1294.field_5919, 1),
                new EffectLimit(class_1294.field_5912, 1),
                new EffectLimit(class_1294.field_38092, 1),
                new EffectLimit(class_1294.field_50119, 1),
                new EffectLimit(class_1294.field_50121, 1),
                new EffectLimit(class_1294.field_5925, 1)
        );
    }

    /**
     * Default multipliers run from 0.09 up to 4.0, on both sides of the neutral 1 described in the
     * COSTS comment.
     */
    @NotNull
    public static List<EffectConfigs.EffectCost> defaultEffectCosts() {
        return List.of(
                new EffectCost(class_1294.field_5910, 1.2f),
                new EffectCost(class_1294.field_5924, 2.0f),
                new EffectCost(class_1294.field_5907, 3.5f),
                new EffectCost(class_1294.field_5923, 1.5f),
                new EffectCost(class_1294.field_5905, 2.2f),
                new EffectCost(class_1294.field_5919, 3.2f),
                new EffectCost(class_1294.field_5925, 0.4f),
                new EffectCost(class_1294.field_5899, 0.87f),
                new EffectCost(class_1294.field_5920, 4.0f),
                new EffectCost(class_1294.field_5914, 2.0f),
                new EffectCost(class_1294.field_5912, 0.25f),
                new EffectCost(class_1294.field_5902, 3.7f),
                new EffectCost(class_1294.field_5926, 0.1f),
                new EffectCost(class_1294.field_5908, 0.09f),
                new EffectCost(class_1294.field_38092, 2.6f),
                new EffectCost(class_1294.field_50119, 0.5f),
                new EffectCost(class_1294.field_50121, 0.77f)
        );
    }

    /**
     * Same values the Optional constructor falls back to when every key is absent.
     */
    public static EffectConfigs defaultConfig() {
        return new EffectConfigs(
                defaultExcludedEffects(),
                defaultEffectLimits(),
                defaultEffectCosts(),
                defaultForceTos(),
                defaultMinimumEffectDurations()
        );
    }

    /**
     * Private unlike the other default lists, so only the constructor and defaultConfig reach it.
     */
    @NotNull
    private static List<class_6880<class_1291>> defaultExcludedEffects() {
        return List.of(
                class_1294.field_5906, class_1294.field_5927, class_1294.field_5900,
                class_1294.field_16595, class_1294.field_50117, class_1294.field_50116,
                class_1294.field_50118, class_1294.field_50120, class_1294.field_18980
        );
    }

    /**
     * Amplifier limit per effect; decoding fails if "effect" or "limit" is missing.
     */
    public record EffectLimit(class_6880<class_1291> effect, int limit) {
        public static final Codec<EffectLimit> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_1291.field_51933.fieldOf(SUB_EFFECT).forGetter(EffectLimit::effect),
                Codec.INT.fieldOf("limit").forGetter(EffectLimit::limit)
        ).apply(instance, EffectLimit::new));
    }

    /**
     * Cost multiplier per effect, read as a float under "cost".
     */
    public record EffectCost(class_6880<class_1291> effect, float cost) {
        public static final Codec<EffectCost> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_1291.field_51933.fieldOf(SUB_EFFECT).forGetter(EffectCost::effect),
                Codec.FLOAT.fieldOf("cost").forGetter(EffectCost::cost)
        ).apply(instance, EffectCost::new));
    }

    /**
     * Both flags are required and stored independently of each other.
     */
    public record ForceTo(class_6880<class_1291> effect, boolean positive, boolean negative) {
        public static final Codec<ForceTo> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_1291.field_51933.fieldOf(SUB_EFFECT).forGetter(ForceTo::effect),
                Codec.BOOL.fieldOf("positive").forGetter(ForceTo::positive),
                Codec.BOOL.fieldOf("negative").forGetter(ForceTo::negative)
        ).apply(instance, ForceTo::new));
    }

    /**
     * Minimum duration per effect, read as a float under "duration".
     */
    public record MinimumEffectDuration(class_6880<class_1291> effect, float duration) {
        public static final Codec<MinimumEffectDuration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_1291.field_51933.fieldOf(SUB_EFFECT).forGetter(MinimumEffectDuration::effect),
                Codec.FLOAT.fieldOf("duration").forGetter(MinimumEffectDuration::duration)
        ).apply(instance, MinimumEffectDuration::new));
    }


    @Override
    public List<CommentHolder.Comment> getComments() {
        // Shared phrase so all five prompts name the same feature.
        String pseg = "procedural sandwich effect generation";
        List<CommentHolder.Comment> comments = Lists.newArrayList();
        // Each Comment targets a full key, which ConfigLoader matches as a quoted JSON field name.
        comments.add(new CommentHolder.Comment(EXCLUDED, List.of("Which effects should be excluded from being used in " + pseg + "?")));
        comments.add(new CommentHolder.Comment(LIMITS, List.of("What should the amplifier limit be for each effect being used in " + pseg + "?")));
        // Multi-line comments become one "//" line per string, in list order, under one shared
        // spacer line.
        comments.add(new CommentHolder.Comment(COSTS, List.of(
                "What should the cost multiplier be per effect in " + pseg + "?",
                "This affects the strength, duration, and chance of an effect that is chosen.",
                "1 is the default cost, less than 1 makes the effect cheaper,",
                "resulting in longer durations and/or higher chances,",
                "and greater than 1 makes the effect more expensive,",
                "resulting in shorter durations and/or lower chances."
        )));
        comments.add(new CommentHolder.Comment(OVERRIDE, List.of(
                "Which effects should be forced onto either the positive or negative effect list",
                "in " + pseg + "?",
                "Weaving is forced positive by default because it has an overall positive effect on the player."
        )));
        comments.add(new CommentHolder.Comment(DURATION, List.of(
                "Minimum durations per effect in " + pseg + ".",
                "Some effects may need to have longer durations to fully take effect.",
                "This may be most desirable in positive effects such as health boost,",
                "so that the effect doesn't end much too early.",
                "The cost of this is that a minimum duration longer than would otherwise be selected",
                "will result in a lower chance of the effect being applied, to preserve cost."
        )));
        return comments;
    }

    @Override
    public List<CommentHolder> getContainedCommentHolders() {
        // An empty list makes this a leaf when ConfigLoader collects holders.
        return List.of();
    }
}
