/*
 * Client-side tint provider for sandwich stacks. It counts the ingredient items held in the stack
 * and keeps at most three of them, most frequent first. It resolves a colour for each one through
 * config entries and a colour collector, then returns the colour for tint index 1, 2 or 3. Any
 * other tint index gets opaque white.
 */
package com.ralvinix.arkias_sandwiches.item.color;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.ArkiasSandwichesClient;
import com.ralvinix.arkias_sandwiches.config.ColorsConfig;
import com.ralvinix.arkias_sandwiches.item.SandwichItem;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_326;

@Environment(EnvType.CLIENT)
public class SandwichColorizer implements class_326 {
    @Override
    public int getColor(class_1799 stack, int tintIndex) {
        // These defaults stay in place when the sandwich holds no ingredients, because top3 is
        // then empty and none of the branches below runs.
        int color1 = Color.default1.rgb();
        int color2 = Color.default2.rgb();
        int color3 = Color.default3.rgb();
        // Items with equal counts come out in the grouping map's iteration order, so which of them
        // ranks higher is not fixed by the code.
        List<class_1799> food = SandwichItem.getContainedFoodStacks(stack);
        // The three most frequent ingredient items, most frequent first
        List<class_1792> top3 = food.stream()
                .map(class_1799::method_7909)
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                .entrySet().stream()
                .sorted((e1, e2) -> Math.toIntExact(e2.getValue() - e1.getValue()))
                .limit(3)
                .map(Map.Entry::getKey)
                .toList();
        // With a single distinct item, such as three of the same ingredient, all three slots take
        // its colour. If that item has no colour, each slot falls back to its own default.
        if (top3.size() == 1) {
            Optional<Color> color = getColorOfItem(top3.getFirst());
            color1 = color.orElseGet(() -> Color.default1).rgb();
            color2 = color.orElseGet(() -> Color.default2).rgb();
            color3 = color.orElseGet(() -> Color.default3).rgb();
        }
        else if (top3.size() == 2) {
            // With two distinct items, slot 3 repeats the most frequent item's colour, but its
            // fallback is default3.
            Optional<Color> colorA = getColorOfItem(top3.get(0));
            Optional<Color> colorB = getColorOfItem(top3.get(1));
            color1 = colorA.orElseGet(() -> Color.default1).rgb();
            color2 = colorB.orElseGet(() -> Color.default2).rgb();
            color3 = colorA.orElseGet(() -> Color.default3).rgb();
        }
        else if (top3.size() == 3) {
            Optional<Color> colorA = getColorOfItem(top3.get(0));
            Optional<Color> colorB = getColorOfItem(top3.get(1));
            Optional<Color> colorC = getColorOfItem(top3.get(2));
            color1 = colorA.orElseGet(() -> Color.default1).rgb();
            color2 = colorB.orElseGet(() -> Color.default2).rgb();
            color3 = colorC.orElseGet(() -> Color.default3).rgb();
        }
        // Index 0 and any index above 3 skip tinting by returning 0xFFFFFFFF.
        if (tintIndex == 1) return color1;
        if (tintIndex == 2) return color2;
        if (tintIndex == 3) return color3;
        return 0xFFFFFFFF;
    }

    /**
     * The first config entry whose item matches decides the precedence. If it has override set,
     * its colour wins. Otherwise the first colour the collector gathered is used, and after that
     * the entry's colour if fallback is set. If none of these apply, the result is empty.
     */
    public static Optional<Color> getColorOfItem(class_1792 item) {
        Optional<ColorsConfig.ColorEntry> entry = ArkiasSandwiches.config.sandwichConfigs().colorsConfig().colors().stream()
                .filter(e -> e.item().equals(item))
                .findFirst();
        if (entry.isPresent() && entry.get().override()) return Optional.of(entry.get().color());
        Color color = getColorsOfItem(item).map(List::getFirst).orElse(null);
        if (color != null) return Optional.of(color);
        if (entry.isPresent() && entry.get().fallback()) return Optional.of(entry.get().color());
        return Optional.empty();
    }
    public static Optional<List<Color>> getColorsOfItem(class_1792 item) {
        // A null from the collector means no colours are known for the item, and it is turned into
        // an empty Optional.
        List<Color> colors = ArkiasSandwichesClient.COLOR_COLLECTOR.getColors(item);
        if (colors != null) return Optional.of(colors);
        return Optional.empty();
    }
}
