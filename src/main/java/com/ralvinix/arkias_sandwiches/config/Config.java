/*
 * Root of the config tree, pairing a sandwich section and an effect section under the keys
 * "as.sandwiches" and "as.effects". Either key may be absent on decode, and the Optional
 * constructor then builds that section's own default. It also roots the comment tree: its own two
 * comments come first, then those of each section.
 */
package com.ralvinix.arkias_sandwiches.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import org.apache.commons.compress.utils.Lists;

public record Config(SandwichConfigs sandwichConfigs, EffectConfigs effectConfigs) implements CommentHolder {

    /**
     * Prefix shared with the section classes, whose own keys all start with "as.".
     */
    public static final String NODE = "as.";
    public static final String SANDWICH = NODE + "sandwiches";
    public static final String EFFECT = NODE + "effects";

    public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            SandwichConfigs.CODEC.optionalFieldOf(SANDWICH).forGetter(c -> Optional.of(c.sandwichConfigs)),
            EffectConfigs.CODEC.optionalFieldOf(EFFECT).forGetter(c -> Optional.of(c.effectConfigs))
    ).apply(instance, Config::new));

    public Config(Optional<SandwichConfigs> sandwichConfigs, Optional<EffectConfigs> effectConfigs) {
        this(sandwichConfigs.orElseGet(SandwichConfigs::defaultConfig), effectConfigs.orElseGet(EffectConfigs::defaultConfig));
    }

    public static Config defaultConfig() {
        return new Config(
                SandwichConfigs.defaultConfig(),
                EffectConfigs.defaultConfig()
        );
    }

    @Override
    public List<Comment> getComments() {
        List<Comment> comments = Lists.newArrayList();
        comments.add(new Comment(SANDWICH, List.of("All Sandwich Config Options")));
        comments.add(new Comment(EFFECT, List.of("Procedural Sandwich Effects")));
        return comments;
    }

    @Override
    public List<CommentHolder> getContainedCommentHolders() {
        // ConfigLoader visits the sandwich section and its children before the effect section.
        return List.of(sandwichConfigs, effectConfigs);
    }

}
