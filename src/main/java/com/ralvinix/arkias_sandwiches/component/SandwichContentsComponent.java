/*
 * Holds a sandwich's ingredient stacks, its bread stack and an optional seed, with one codec for
 * saving and one for the network. Ingredients are held in a list from List.copyOf, and the
 * accessors return a List.copyOf of it and a copy of the bread. Two values are equal when their
 * breads match and their ingredients pair off one-to-one under class_1799.method_31577; order and
 * seed are ignored, and hashCode follows the same rule.
 */
package com.ralvinix.arkias_sandwiches.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SandwichContentsComponent(List<class_1799> components, class_1799 bread, Optional<Integer> seed) {
    /**
     * The saved form has the fields ingredients, bread and seed, and the seed field is omitted
     * when empty.
     */
    public static final Codec<SandwichContentsComponent> CODEC = RecordCodecBuilder.create((instance) ->
            instance
                    .group(class_1799.field_49747.listOf().fieldOf("ingredients").forGetter(SandwichContentsComponent::components),
                            class_1799.field_49747.fieldOf("bread").forGetter(SandwichContentsComponent::bread),
                            Codec.INT.optionalFieldOf("seed").forGetter(SandwichContentsComponent::seed))
                    .apply(instance, SandwichContentsComponent::new));

    /**
     * List.copyOf throws on a null list or a null ingredient.
     */
    public SandwichContentsComponent(List<class_1799> components, class_1799 bread, Optional<Integer> seed) {
        this.components = List.copyOf(components);
        this.bread = bread;
        this.seed = seed;
    }

    /**
     * The network form sends the ingredient list, then the bread, then the seed as an optional
     * int, and reads them back in the same order.
     */
    public static final class_9139<class_9129, SandwichContentsComponent> PACKET_CODEC =
            class_9139.method_56436(
                    class_1799.field_48349.method_56433(class_9135.method_56363()), SandwichContentsComponent::components,
                    class_1799.field_48349, SandwichContentsComponent::bread,
                    class_9135.field_49675.method_56433(class_9135::method_56382), SandwichContentsComponent::seed,
                    SandwichContentsComponent::new
            );

    @Override
    public List<class_1799> components() {
        return List.copyOf(components);
    }

    @Override
    public class_1799 bread() {
        return bread.method_7972();
    }

    // Ingredients are compared regardless of order; the seed is ignored
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SandwichContentsComponent component) {
            if (!class_1799.method_31577(bread, component.bread)) {
                return false;
            }
            if (component.components.size() != components.size()) {
                return false;
            }

            // Each ingredient of the other value removes one matching stack from a working copy of
            // this list. Because the sizes are equal, an empty remainder means every stack was
            // paired. For example, [A, A, B] against [A, B, B] leaves [A], so the two are unequal.
            List<class_1799> unmatched = new ArrayList<>(components);

            for (class_1799 ingredient : component.components) {
                for (int i = 0; i < unmatched.size(); i++) {
                    if(class_1799.method_31577(ingredient, unmatched.get(i))) {
                        unmatched.remove(i);
                        break;
                    }
                }
            }

            return unmatched.isEmpty();
        }
        return false;
    }

    // Hashes what equals compares: the bread and the ingredients in any order, without counts or seed
    @Override
    public int hashCode() {
        // Ingredient hashes are summed, so order does not change the result. The bread term is
        // multiplied by 31, so it is weighted apart from the ingredients.
        int hash = 31 * class_1799.method_57355(bread);
        for (class_1799 ingredient : components) {
            hash += class_1799.method_57355(ingredient);
        }
        return hash;
    }
}
