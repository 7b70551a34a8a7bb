/*
 * Builds sandwich item stacks and derives their nutrition, display name, tooltip and seeded random
 * effects from the stored sandwich contents component. `with` stores the contents and adds a seed
 * summed from the encoded ingredient and bread stacks when none is set. It then fills the food
 * component from getFoodAmount, getSaturationAmount and getEffects. Effects come from a Random
 * seeded with that seed, so equal contents always give equal effects; they are drawn from two
 * lazily built static lists shaped by the config. Vibes, the ingredients' effect scores divided by
 * six plus a nested sandwich's vibes, set the number and sign of effects. On finishing use,
 * method_7861 records the (seed, vibes) pair for the user, and the tooltip shows effects only once
 * ArkiasSandwiches.playerData knows that pair.
 */
package com.ralvinix.arkias_sandwiches.item;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.component.DataComponentReg;
import com.ralvinix.arkias_sandwiches.component.SandwichContentsComponent;
import com.ralvinix.arkias_sandwiches.config.EffectConfigs;
import com.ralvinix.arkias_sandwiches.networking.SandwichEffectsLearnedPayload;
import com.ralvinix.arkias_sandwiches.storage.PlayerData;
import com.ralvinix.arkias_sandwiches.storage.SaveData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_5250;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.apache.commons.compress.utils.Lists;
import org.jetbrains.annotations.NotNull;

public class SandwichItem extends class_1792 {
    /**
     * Divisor applied to the ingredients' summed food, saturation, vibes and the fourth
     * food-component value, so one sandwich carries a sixth of its ingredients' totals.
     */
    public static final int SANDWICHES_PER_BUNDLE = 6;

    public SandwichItem() {
        super(new class_1792.class_1793());
    }

    /**
     * Order matters: the contents must be on the stack before generateSeed reads them, and the
     * seeded copy must replace them before getEffects, which reads the seed through getSeed. A
     * seed already present is kept as is.
     */
    public class_1799 with(SandwichContentsComponent sandwichContentsComponent) {
        class_1799 stack = new class_1799(this);
        stack.method_57379(DataComponentReg.SANDWICH, sandwichContentsComponent);
        if(sandwichContentsComponent.seed().isEmpty()) {
            SandwichContentsComponent seededComponent = new SandwichContentsComponent(sandwichContentsComponent.components(), sandwichContentsComponent.bread(), Optional.of(generateSeed(stack)));
            stack.method_57379(DataComponentReg.SANDWICH, seededComponent);
        }
        // The fourth value is each ingredient's comp_2494 times 1/6, summed; requireNonNull throws
        // if an ingredient lacks a field_50075 component. The boolean is true whenever vibes are
        // nonzero.
        stack.method_57379(class_9334.field_50075, new class_4174(getFoodAmount(stack), getSaturationAmount(stack), getSandwichVibes(stack) != 0,
                (float) sandwichContentsComponent.components().stream().mapToDouble(foodStack -> Objects.requireNonNull(foodStack.method_57353().method_57829(class_9334.field_50075)).comp_2494() * (1.0f / SANDWICHES_PER_BUNDLE)).sum(),
                Optional.empty(),
                getEffects(stack, getSandwichVibes(stack))));
        return stack;
    }

    /**
     * Filled together by populateEffectLists on the first getEffects call and not rebuilt
     * afterwards, so config read later is not reflected here.
     */
    private static List<class_6880<class_1291>> positiveEffectList = null;
    private static List<class_6880<class_1291>> negativeEffectList = null;

    /**
     * Returns an empty list for zero vibes or missing contents. Example: vibes 2.0 gives 1 + 2.0 /
     * 0.75 = 3.67, truncated to 3, so between 1 and 3 effects are rolled.
     */
    public List<class_4174.class_9423> getEffects(class_1799 stack, float vibes) {
        if(vibes == 0) return List.of();
        if(positiveEffectList == null || negativeEffectList == null) populateEffectLists();

        // divideVibes gives every share the sign of the total, so all picks come from one list;
        // capping by the smaller list keeps that list from running out as picks are removed.
        int maxPossible = Math.min(positiveEffectList.size(), negativeEffectList.size());
        // Every later nextInt/nextFloat call draws from this seeded sequence, so changing the
        // number or order of random calls changes the effects of every existing sandwich.
        Random random = new Random(getSeed(stack));
        SandwichContentsComponent sandwichContentsComponent = stack.method_57353().method_57829(DataComponentReg.SANDWICH);
        if(sandwichContentsComponent == null) return List.of();
        int maxEffects = Math.min((int) (1 + Math.abs(vibes / 0.75f)), maxPossible);
        int numEffects = random.nextInt(maxEffects) + 1;
        Float[] vibeShares = divideVibes(vibes, numEffects, random);
        // Working copies let getEffect remove each pick, preventing the same effect twice in one
        // sandwich, while the static lists stay intact.
        List<class_6880<class_1291>> positiveList = Lists.newArrayList(), negativeList = Lists.newArrayList();
        positiveList.addAll(positiveEffectList);
        negativeList.addAll(negativeEffectList);
        return Arrays.stream(vibeShares).map(vibe -> getEffect(vibe, random, positiveList, negativeList)).collect(Collectors.toList());
    }

    /**
     * Both lists take registry entries that are not instant (method_5561) and not excluded, split
     * by method_5573. Each then gains its forced entries and loses entries forced to the other
     * side.
     */
    private static void populateEffectLists() {
        EffectConfigs effectConfigs = ArkiasSandwiches.config.effectConfigs();
        List<EffectConfigs.ForceTo> forceTos = effectConfigs.forceTos();
        Predicate<class_6880<class_1291>> isNotInstant = e -> !e.comp_349().method_5561(), isNotConfigExcluded = e -> !(effectConfigs.excluded().contains(e));
        positiveEffectList = class_7923.field_41174.method_29722().stream()
                .map(e -> class_7923.field_41174.method_47983(e.getValue()))
                .filter(e -> e.comp_349().method_5573()).filter(isNotInstant).filter(isNotConfigExcluded).collect(Collectors.toList());
        // add any explicitly forced positive effects
        positiveEffectList.addAll(forceTos.stream().filter(EffectConfigs.ForceTo::positive).map(EffectConfigs.ForceTo::effect).toList());
        // then remove any explicitly forced negative effects that somehow got in
        positiveEffectList.removeAll(forceTos.stream().filter(f -> !f.positive()).map(EffectConfigs.ForceTo::effect).toList());
        // Sorting by id fixes the list order regardless of registry iteration, which the seeded
        // index picks depend on.
        positiveEffectList.sort(SandwichItem::compareEffects);

        negativeEffectList = class_7923.field_41174.method_29722().stream()
                .map(e -> class_7923.field_41174.method_47983(e.getValue()))
                .filter(isNotInstant).filter(e -> !e.comp_349().method_5573()).filter(isNotConfigExcluded).collect(Collectors.toList());
        // add any forced negative effects
        negativeEffectList.addAll(forceTos.stream().filter(EffectConfigs.ForceTo::negative).map(EffectConfigs.ForceTo::effect).toList());
        // then remove any forced positive effects that somehow got in
        negativeEffectList.removeAll(forceTos.stream().filter(f -> !f.negative()).map(EffectConfigs.ForceTo::effect).toList());
        negativeEffectList.sort(SandwichItem::compareEffects);
    }

    /**
     * Compares ids character by character, then by length, so a prefix sorts first: "a:b" before
     * "a:bc" returns -1.
     */
    private static int compareEffects(class_6880<class_1291> effect1, class_6880<class_1291> effect2) {
        String id1 = effect1.method_55840();
        String id2 = effect2.method_55840();
        for(int i = 0; i < Math.min(id1.length(), id2.length()); i++) {
            if(id1.charAt(i) != id2.charAt(i)) {
                if(id1.charAt(i) > id2.charAt(i)) return 1;
                else if(id1.charAt(i) < id2.charAt(i)) return -1;
            }
        }
        return Integer.compare(id1.length(), id2.length());
    }

    /**
     * Each of the first n-1 shares takes a random fraction of what remains and the last takes the
     * remainder, so shares sum to the total and keep its sign. Example: 3.0 with fractions 0.5 and
     * 0.5 gives 1.5, 0.75, 0.75.
     */
    private static Float @NotNull [] divideVibes(float vibes, int numEffects, Random random) {
        Float[] vibeShares = new Float[numEffects];
        for(int i = 0; i < numEffects - 1; i++) {
            float percent = random.nextFloat();
            var vibeAllotment = vibes * percent;
            vibeShares[i] = vibeAllotment;
            vibes -= vibeAllotment;
        }
        vibeShares[numEffects - 1] = vibes;
        return vibeShares;
    }

    /**
     * A zero share goes to the negative branch with strength -0.0; negation hands the helpers a
     * non-negative strength.
     */
    private class_4174.class_9423 getEffect(float vibe, Random random, List<class_6880<class_1291>> positiveList, List<class_6880<class_1291>> negativeList) {
        if(vibe > 0) return getPositiveEffect(vibe, random, positiveList);
        else return getNegativeEffect(-vibe, random, negativeList);
    }

    private class_4174.class_9423 getPositiveEffect(float strength, Random random, List<class_6880<class_1291>> positiveList) {
        return getEffect(positiveList, strength, random);
    }

    /**
     * Amplifier cap used when no amplifier limit in the config names the effect.
     */
    private final int standardLimit = 10;

    /**
     * The chance works out as strength / (cost * power * duration/1200). Example: strength 1.5, no
     * cost, power 2 gives 0.75, minimum 900 ticks, duration rolled in 900..1799; at 1200 the
     * chance is 0.75.
     */
    private class_4174.class_9423 getEffect(List<class_6880<class_1291>> effects, float strength, Random random) {
        class_6880<class_1291> effect = effects.get(random.nextInt(effects.size()));
        AtomicReference<Float> modifiedStrength = new AtomicReference<>(strength);
        EffectConfigs effectConfigs = ArkiasSandwiches.config.effectConfigs();
        // Only the first config cost entry matching the effect applies, dividing the strength.
        effectConfigs.costs().stream().filter(c -> c.effect().equals(effect)).findFirst().ifPresent(c -> modifiedStrength.updateAndGet(f -> f / c.cost()));
        AtomicInteger maxPower = new AtomicInteger(standardLimit);
        effectConfigs.amplifierLimits().stream().filter(l -> l.effect().equals(effect)).findFirst().ifPresent(l -> maxPower.set(l.limit()));
        // Level is uniform over 1..limit; Math.max keeps a limit of zero or below from reaching
        // nextInt with a non-positive bound.
        int power = random.nextInt(Math.max(1, maxPower.get())) + 1;
        modifiedStrength.updateAndGet(f -> f / power);
        AtomicInteger minDuration = new AtomicInteger((int) (modifiedStrength.get() * 20 * 60));
        effectConfigs.minimumDurations().stream().filter(m -> m.effect().equals(effect)).findFirst().ifPresent(m -> {
            // The configured minimum is multiplied by 20 into the tick unit that the tooltip later
            // divides by 20, and can only raise the duration, which lowers the chance.
            int d = (int) (m.duration() * 20);
            minDuration.set(Math.max(minDuration.get(), d));
        });
        // A floor of 1 keeps maxDuration positive for nextInt when strength is tiny or zero.
        minDuration.set(Math.max(1, minDuration.get()));
        int maxDuration = minDuration.get() * 2;
        int duration = Math.max(random.nextInt(maxDuration), minDuration.get());
        modifiedStrength.updateAndGet(f -> f / (duration / 1200.0f));
        float chance = Math.min(modifiedStrength.get(), 1.0f);
        effects.remove(effect);
        return new class_4174.class_9423(getEffect(effect, duration, power), chance);
    }
 
    /**
     * The amplifier is stored zero-based, so power 1 becomes 0; the tooltip adds 1 back.
     */
    private class_1293 getEffect(class_6880<class_1291> effect, int duration, int power) {
        return new class_1293(effect, duration, power - 1);
    }

    private class_4174.class_9423 getNegativeEffect(float strength, Random random, List<class_6880<class_1291>> negativeList) {
        return getEffect(negativeList, strength, random);
    }

    /**
     * A plain sum is order-independent, so the same ingredients and bread in any order yield the
     * same seed; without contents it returns 0.
     */
    private int generateSeed(class_1799 stack) {
        SandwichContentsComponent sandwichContentsComponent = stack.method_57353().method_57829(DataComponentReg.SANDWICH);
        if(sandwichContentsComponent != null) {
            List<class_1799> stacks = Lists.newArrayList();
            stacks.addAll(sandwichContentsComponent.components());
            stacks.add(sandwichContentsComponent.bread());
            return stacks.stream().map(this::convertToNumber).mapToInt(i -> i).sum();
        }
        return 0;
    }

    /**
     * Unseeded or contentless stacks all report 0 and therefore share one effect roll.
     */
    public static int getSeed(class_1799 stack) {
        SandwichContentsComponent sandwichContentsComponent = stack.method_57353().method_57829(DataComponentReg.SANDWICH);
        if(sandwichContentsComponent != null) {
            return sandwichContentsComponent.seed().orElse(0);
        }
        return 0;
    }

    // sum of the character codes of the single-item stack's encoded form
    private int convertToNumber(class_1799 itemStack) {
        class_1799 stack = itemStack.method_7972();
        // Count is forced to 1 so ingredient stacks that differ only in count encode to the same
        // string.
        stack.method_7939(1);
        var encoded = stack.method_57358(class_5455.method_40302(class_7923.field_41167));
        String itemString = encoded.method_10714();
        return itemString.chars().sum();
    }

    /**
     * Lines go header, ingredients and bread, effects only for nonzero vibes, then the superclass
     * lines.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("arkia.sandwich.contained_food"));
        foodTooltipData(stack, tooltip);
        if(getSandwichVibes(stack) != 0)
            effectTooltipData(stack, tooltip);
        super.method_7851(stack, context, tooltip, type);
    }

    private void effectTooltipData(class_1799 stack, List<class_2561> tooltip) {
        tooltip.add(class_2561.method_43473());
        int seed = getSeed(stack);
        float vibes = getSandwichVibes(stack);
        // Membership needs the exact float vibes, so any change to how vibes are computed makes
        // already known pairs stop matching.
        if(!ArkiasSandwiches.playerData.getKnownPairs().contains(new PlayerData.KnownPair(seed, vibes))) {
            tooltip.add(class_2561.method_43471("arkia.sandwich.contained_effects.unknown.1"));
            tooltip.add(class_2561.method_43471("arkia.sandwich.contained_effects.unknown.2"));
            return;
        }
        tooltip.add(class_2561.method_43471("arkia.sandwich.contained_effects"));
        // Higher comp_2497 (the chance) first, ties by longer duration; the difference is scaled
        // by 1e7 before the int cast so small chance gaps still order, though gaps under 1e-7
        // truncate to a tie.
        Objects.requireNonNull(stack.method_57353().method_57829(class_9334.field_50075)).comp_2495().stream()
                .sorted((e1, e2) -> (e1.comp_2497() == e2.comp_2497())
                        ? e2.comp_2496().method_5584() - e1.comp_2496().method_5584()
                        : (int) ((e2.comp_2497() - e1.comp_2497()) * 10000000f)).forEach(effect -> {
                    // A chance of exactly 1 drops the percent; otherwise it is truncated, so 0.755
                    // shows 75. Duration is shown as ticks over 20.
                    if(effect.comp_2497() == 1.0f)
                        tooltip.add(class_2561.method_43469("arkia.sandwich.contained_effects.effect",
                                effect.comp_2496().method_5584() / 20 + "",
                                effect.comp_2496().method_5579().comp_349().method_5560(),
                                (effect.comp_2496().method_5578() + 1) + ""));
                    else tooltip.add(class_2561.method_43469("arkia.sandwich.contained_effects.effect.chance",
                            (int) (effect.comp_2497() * 100) + "",
                            effect.comp_2496().method_5584() / 20 + "",
                            effect.comp_2496().method_5579().comp_349().method_5560(),
                            (effect.comp_2496().method_5578() + 1) + ""));
                });
    }

    /**
     * Runs only when field_9236 is false. The pair is stored before sending, so eating a second
     * one with the same pair sends nothing.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if(!world.field_9236) {
            int seed = getSeed(stack);
            float vibes = getSandwichVibes(stack);
            if(vibes != 0) {
                PlayerData.KnownPair knownPair = new PlayerData.KnownPair(seed, vibes);
                if(!SaveData.getPlayerState(user).getKnownPairs().contains(knownPair)) {
                    SaveData.getPlayerState(user).getKnownPairs().add(knownPair);
                    Objects.requireNonNull(world.method_8503()).execute(() -> ServerPlayNetworking.send((class_3222) user, new SandwichEffectsLearnedPayload(knownPair)));
                }
            }
        }
        return super.method_7861(stack, world, user);
    }

    /**
     * One line per distinct item, with " xN" when it occurs more than once; the grouping map sets
     * the order, then the bread name follows.
     */
    public static void foodTooltipData(class_1799 stack, List<class_2561> tooltip) {
        List<Map.Entry<class_1792, Long>> frequencies = collectCountedIngredients(stack).stream().toList();
        for(Map.Entry<class_1792, Long> entry: frequencies) {
            class_5250 name = entry.getKey().method_7848().method_27661();
            if(entry.getValue() > 1)
                name.method_27693(" x" + entry.getValue());
            tooltip.add(class_2561.method_43469("arkia.sandwich.contained_food.item", name));
        }
        class_1799 bread = getBread(stack);
        tooltip.add(class_2561.method_43469("arkia.sandwich.bread_type", bread.method_7964()));
    }

    /**
     * Falls back to class_1799.field_8037 when the stack has no sandwich contents.
     */
    public static class_1799 getBread(class_1799 stack) {
        class_1799 bread = class_1799.field_8037;
        var components = stack.method_57353();
        if(components.method_57832(DataComponentReg.SANDWICH)) {
            SandwichContentsComponent sandwichContents = components.method_57829(DataComponentReg.SANDWICH);
            assert sandwichContents != null;
            bread = sandwichContents.bread();
        }
        return bread;
    }

    /**
     * Added once per distinct ingredient item beyond the first.
     */
    private static float bonusSaturationPerUnique = 1.5f;

    /**
     * Example: two of A at 0.6 and one B at 0.3 give 1.5 / 6 + 0.1 + 1 * 1.5 = 1.85. With no
     * ingredients the result is 0.1 - 1.5 = -1.4.
     */
    private float getSaturationAmount(class_1799 stack) {
        List<class_1799> containedFood = getContainedFoodStacks(stack);
        var unique = (int) containedFood.stream().map(class_1799::method_7909).distinct().count();
        float total = 0;
        for(class_1799 foodStack: containedFood) {
            class_4174 food = foodStack.method_57824(class_9334.field_50075);
            if(food != null) total += food.comp_2492();
        }
        return (total / SANDWICHES_PER_BUNDLE) + 0.1f + (unique - 1) * bonusSaturationPerUnique;
    }

    private static int bonusFoodPerUnique = 1;

    /**
     * Integer division truncates: food 4 + 4 + 1 = 9 gives 9 / 6 = 1, plus 1, plus 1 for the
     * second item, totalling 3. No ingredients gives 1 - 1 = 0.
     */
    private int getFoodAmount(class_1799 stack) {
        List<class_1799> containedFood = getContainedFoodStacks(stack);
        var unique = (int) containedFood.stream().map(class_1799::method_7909).distinct().count();
        int total = 0;
        for(class_1799 foodStack: containedFood) {
            class_4174 food = foodStack.method_57824(class_9334.field_50075);
            if(food != null) total += food.comp_2491();
        }
        return (total / SANDWICHES_PER_BUNDLE) + 1 + (unique - 1) * bonusFoodPerUnique;
    }

    /**
     * Returns a new list, empty when the stack has no sandwich contents.
     */
    public static List<class_1799> getContainedFoodStacks(class_1799 stack) {
        List<class_1799> food = Lists.newArrayList();
        var components = stack.method_57353();
        if(components.method_57832(DataComponentReg.SANDWICH)) {
            SandwichContentsComponent sandwichContents = components.method_57829(DataComponentReg.SANDWICH);
            assert sandwichContents != null;
            food.addAll(sandwichContents.components());
        }
        return food;
    }

    /**
     * Only the three most common items count. Counts 3,1,1 give one_dominant, 2,2,1 give
     * two_dominant, and 2,2,2 or an empty sandwich fall back to the superclass name. Ties among
     * equal counts are ordered by the grouping map.
     */
    @Override
    public class_2561 method_7864(class_1799 stack) {
        List<Map.Entry<class_1792, Long>> dominant = collectCountedIngredients(stack).stream()
                .sorted((e1, e2) -> Math.toIntExact(e2.getValue() - e1.getValue()))
                .limit(3).toList();
        if(dominant.size() == 1) return class_2561.method_43469("item.arkias-sandwiches.sandwich.one_dominant", dominant.getFirst().getKey().method_7848());
        if(dominant.size() == 2) return class_2561.method_43469("item.arkias-sandwiches.sandwich.two_dominant", dominant.get(0).getKey().method_7848(), dominant.get(1).getKey().method_7848());
        if(dominant.size() == 3) {
            long largest = dominant.get(0).getValue(),
                    second = dominant.get(1).getValue(),
                    third = dominant.get(2).getValue();
            if(third < second) return class_2561.method_43469("item.arkias-sandwiches.sandwich.two_dominant", dominant.get(0).getKey().method_7848(), dominant.get(1).getKey().method_7848());
            if(largest > second && second == third) return class_2561.method_43469("item.arkias-sandwiches.sandwich.one_dominant", dominant.getFirst().getKey().method_7848());
        }
        return super.method_7848();
    }

    /**
     * Groups by item alone, so stacks of the same item with different components count together.
     */
    public static @NotNull Set<Map.Entry<class_1792, Long>> collectCountedIngredients(class_1799 sandwich) {
        List<class_1799> food = getContainedFoodStacks(sandwich);
        return food.stream().map(class_1799::method_7909).collect(Collectors.groupingBy(Function.identity(), Collectors.counting())).entrySet();
    }

    /**
     * Example: one ingredient whose single effect scores 0.5 gives 0.5 / 6 = 0.083. A sandwich
     * used as bread adds its own vibes undivided, recursing through nested sandwiches.
     */
    public static float getSandwichVibes(class_1799 stack) {
        double vibe = getContainedFoodStacks(stack).stream().map(foodStack ->
                        foodStack.method_57353().method_57829(class_9334.field_50075))
                .filter(Objects::nonNull)
                .flatMap(food -> food.comp_2495().stream())
                .map(SandwichItem::getVibeOfEffect)
                .mapToDouble(Float::floatValue)
                .sum() / SANDWICHES_PER_BUNDLE;
        if(stack.method_57826(DataComponentReg.SANDWICH)) {
            class_1799 bread = Objects.requireNonNull(stack.method_57353().method_57829(DataComponentReg.SANDWICH)).bread();
            if(bread.method_7909().equals(ItemReg.Sandwich))
                vibe += getSandwichVibes(bread);
        }
        return (float) vibe;
    }

    /**
     * Score is +1 when method_5573 is true and -10 otherwise, times minutes (ticks over 1200),
     * level and chance. Example: a negative effect of 1200 ticks, amplifier 1, chance 0.5 gives
     * -10 * 1 * 2 * 0.5 = -10.
     */
    private static Float getVibeOfEffect(class_4174.class_9423 effect) {
        float vibe = 0;
        vibe += effect.comp_2496().method_5579().comp_349().method_5573() ? 1 : -10;
        float duration = effect.comp_2496().method_5584() / 1200.0f;
        vibe *= duration;
        vibe *= (effect.comp_2496().method_5578() + 1);
        vibe *= effect.comp_2497();
        return vibe;
    }
}
