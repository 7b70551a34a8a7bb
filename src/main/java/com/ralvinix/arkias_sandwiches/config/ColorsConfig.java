/*
 * Holds the ingredient color entries and a tooltip animation flag for sandwiches, read and written
 * through CODEC as flat dotted keys such as "as.sandwiches.color.override". Decoding fills either
 * absent key from defaults through the Optional constructor, while each ColorEntry needs all four
 * of its fields. getComments supplies the header lines that ConfigLoader writes above these two
 * keys, and the empty holder list makes this a leaf of the comment tree.
 */
package com.ralvinix.arkias_sandwiches.config;

import com.ralvinix.arkias_sandwiches.item.color.Color;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.apache.commons.compress.utils.Lists;

public record ColorsConfig(List<ColorsConfig.ColorEntry> colors, boolean animateColors) implements CommentHolder {

    public static final String NODE = Config.NODE + "sandwiches.color.";
    public static final String OVERRIDE = NODE + "override";
    public static final String ANIMATED = NODE + "animated";

    /**
     * Each getter wraps its value in Optional.of, so encoding writes both keys even though
     * decoding treats them as optional.
     */
    public static final Codec<ColorsConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ColorEntry.CODEC.listOf().optionalFieldOf(OVERRIDE).forGetter(c -> Optional.of(c.colors)),
            Codec.BOOL.optionalFieldOf(ANIMATED).forGetter(c -> Optional.of(c.animateColors))
    ).apply(instance, ColorsConfig::new));

    /**
     * Only an absent key takes a default: a present empty list stays empty, and a missing
     * "animated" key becomes true.
     */
    public ColorsConfig(Optional<List<ColorEntry>> colors, Optional<Boolean> animateColors) {
        this(colors.orElseGet(ColorsConfig::defaultColors), animateColors.orElse(true));
    }

    /**
     * Every default entry has override set and fallback cleared, and List.of makes the result
     * unmodifiable.
     */
    private static List<ColorEntry> defaultColors() {
        return List.of(
                new ColorEntry(class_1802.field_8463, new Color(233, 201, 68), true, false),
                new ColorEntry(class_1802.field_8367, new Color(244, 203, 97), true, false),
                new ColorEntry(class_1802.field_28659, new Color(244, 223, 106), true, false),
                new ColorEntry(class_1802.field_8233, new Color(140, 102, 139), true, false),
                new ColorEntry(class_1802.field_8071, new Color(233, 201, 68), true, false),
                new ColorEntry(class_1802.field_8766, new Color(166, 209, 116), true, false)
        );
    }

    public record ColorEntry(class_1792 item, Color color, boolean override, boolean fallback) {
        public static final String NODE = "";
        public static final String ITEM = "item";
        public static final String COLOR = "color";
        public static final String OVERRIDE = "override";
        public static final String FALLBACK = "fallback";

        /**
         * Unlike the outer keys, all four fields are required, so an entry missing any of them
         * fails the whole decode.
         */
        public static final Codec<ColorEntry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_1799.field_47312.fieldOf(ITEM).forGetter(c -> class_7923.field_41178.method_47983(c.item)),
                Color.CODEC.fieldOf(COLOR).forGetter(ColorEntry::color),
                Codec.BOOL.fieldOf(OVERRIDE).forGetter(ColorEntry::override),
                Codec.BOOL.fieldOf(FALLBACK).forGetter(ColorEntry::fallback)
        ).apply(instance, ColorEntry::new));

        /**
         * Decoding goes through this overload, which unwraps the class_6880 with comp_349 so the
         * record keeps the plain class_1792.
         */
        public ColorEntry(class_6880<class_1792> itemRegistryEntry, Color color, boolean override, boolean fallback) {
            this(itemRegistryEntry.comp_349(), color, override, fallback);
        }
    }

    /**
     * Gives the same values the Optional constructor produces when both keys are absent.
     */
    public static ColorsConfig defaultConfig() {
        return new ColorsConfig(
                defaultColors(), true
        );
    }

    @Override
    public List<Comment> getComments() {
        List<Comment> comments = Lists.newArrayList();
        comments.add(new Comment(OVERRIDE, List.of("Ingredient Override/Fallback Colors")));
        comments.add(new Comment(ANIMATED, List.of("Animated Colors in Tooltips")));
        return comments;
    }

    @Override
    public List<CommentHolder> getContainedCommentHolders() {
        return List.of();
    }
}
