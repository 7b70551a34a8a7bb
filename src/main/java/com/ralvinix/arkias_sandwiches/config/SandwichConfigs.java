/*
 * Holds the sandwich section of the config and its codec. Every key is built from the same NODE
 * prefix. The codec reads each key as optional through the Optional constructor and writes every
 * key back. getComments attaches text to those same key strings, and getContainedCommentHolders
 * passes the nested colors config on, so its comments are written as well.
 */
package com.ralvinix.arkias_sandwiches.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.apache.commons.compress.utils.Lists;

/**
 * Config record for the sandwich section; every field is optional in the file and falls back to
 * its default when absent.
 */
public record SandwichConfigs(ColorsConfig colorsConfig, List<class_1792> blacklisted, boolean allowAnyBread) implements CommentHolder {

    /**
     * NODE ends with a dot, so each key is a full dotted path; the file written in ConfigTest
     * carries "as.sandwiches.allow_any_bread".
     */
    public static final String NODE = Config.NODE + "sandwiches.";
    public static final String COLOR = NODE + "color";
    public static final String BLACKLIST = NODE + "blacklist";
    public static final String ALLOW_ANY_BREAD = NODE + "allow_any_bread";

    /**
     * Getters wrap values in Optional.of so encoding always writes every key; blacklisted items
     * are written through their registry entries.
     */
    public static final Codec<SandwichConfigs> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ColorsConfig.CODEC.optionalFieldOf(COLOR).forGetter(c -> Optional.of(c.colorsConfig)),
            class_1799.field_47312.listOf().optionalFieldOf(BLACKLIST).forGetter(c -> Optional.of(c.blacklisted.stream().map(class_7923.field_41178::method_47983).toList())),
            Codec.BOOL.optionalFieldOf(ALLOW_ANY_BREAD).forGetter(c -> Optional.of(c.allowAnyBread))
    ).apply(instance, SandwichConfigs::new));

    /**
     * Codec-facing constructor: each absent key takes its default from defaultConfig().
     */
    public SandwichConfigs(Optional<ColorsConfig> colorsConfig, Optional<List<class_6880<class_1792>>> blacklisted, Optional<Boolean> allowAnyBread) {
        // Blacklisted entries are unwrapped from their registry entries to plain items. A missing
        // list becomes empty and a missing flag becomes false, which matches defaultConfig.
        this(colorsConfig.orElseGet(ColorsConfig::defaultConfig),
                blacklisted.map(entries -> entries.stream().map(class_6880::comp_349).toList()).orElseGet(List::of),
                allowAnyBread.orElse(false));
    }

    public static SandwichConfigs defaultConfig() {
        return new SandwichConfigs(
                ColorsConfig.defaultConfig(), List.of(), false
        );
    }

    @Override
    public List<Comment> getComments() {
        // The list returned is mutable, so a caller can add further comments to it.
        List<Comment> comments = Lists.newArrayList();
        comments.add(new Comment(COLOR, List.of("Sandwich Colors")));
        comments.add(new Comment(BLACKLIST, List.of("Which items should never be accepted as sandwich ingredients?")));
        comments.add(new Comment(ALLOW_ANY_BREAD, List.of(
                "Should any item be accepted as bread?",
                "Sandwiches and block items are still refused."
        )));
        return comments;
    }

    @Override
    public List<CommentHolder> getContainedCommentHolders() {
        // Only the colors config carries comments of its own below this section.
        return List.of(colorsConfig);
    }
}
