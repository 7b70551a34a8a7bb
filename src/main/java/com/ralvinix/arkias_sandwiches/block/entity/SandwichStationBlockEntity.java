/*
 * Runs a sandwich station that keeps bread in slot 0 and ingredients in slots 1 to 9, and shows in
 * slot 10 the sandwich bundle those stacks can make. The output is never saved. updateRecipe
 * rebuilds it on every tick and after every slot write, with its count set to the smallest of the
 * bread count and each non-empty ingredient count. Taking from slot 10 goes through method_5447,
 * which removes the taken amount from every input slot before the output is rebuilt. Automation
 * fills slot 0 from the top and slots 1 to 9 from the four horizontal sides, and pulls slot 10.
 */
package com.ralvinix.arkias_sandwiches.block.entity;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.block.BlockReg;
import com.ralvinix.arkias_sandwiches.component.DataComponentReg;
import com.ralvinix.arkias_sandwiches.component.SandwichContentsComponent;
import com.ralvinix.arkias_sandwiches.gui.SandwichStationScreenHandler;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.SandwichItem;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3908;
import net.minecraft.class_5455;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.apache.commons.compress.utils.Lists;
import org.jetbrains.annotations.Nullable;

public class SandwichStationBlockEntity extends class_2586 implements class_1278, class_3908 {
    /**
     * Holds only slots 0 to 9. Slot 10 lives in outputSlot, which is why method_5439 reports 11.
     */
    private final class_2371<class_1799> inventory;
    private static final int[] BREAD_SLOTS = {0};
    private static final int[] INGREDIENT_SLOTS = {1,2,3,4,5,6,7,8,9};
    private static final int[] OUTPUT_SLOT = {10};
    /**
     * Derived result for slot 10. updateRecipe overwrites it, and it is left out of NBT.
     */
    private class_1799 outputSlot = class_1799.field_8037;
    /**
     * Stacks are accepted by isValidBread when any one predicate matches. The list is filled once
     * when the class loads, so compat entries depend on which mods are loaded at that moment.
     */
    public static final List<Predicate<class_1799>> BREADS = Lists.newArrayList();

    static {
        BREADS.add((stack) -> stack.method_7909().equals(class_1802.field_8229));
        BREADS.add((stack) -> stack.method_7909().equals(class_1802.field_8423));
        BREADS.add((stack) -> stack.method_7909().equals(class_1802.field_8512));
        BREADS.add((stack) -> stack.method_7909().equals(class_1802.field_20414));
        BREADS.add((stack) -> stack.method_7909().equals(class_1802.field_8407));
        // A sandwich with a single filling can itself serve as bread, unless its own bread is a sandwich
        BREADS.add((stack) -> {
            if (!stack.method_7909().equals(ItemReg.Sandwich)) {return false;}
            class_1799 bread = SandwichItem.getBread(stack);
            List<class_1799> foodStacks = SandwichItem.getContainedFoodStacks(stack);
            if (bread.method_7909().equals(ItemReg.Sandwich)) {return false;}
            return foodStacks.size() == 1;
        });


        // Each compat predicate goes through checkItem, which looks its item up by id in the item
        // registry on every test.
        if (ResourceConditions.anyModsLoaded("foodplusid").test(class_5455.method_40302(class_7923.field_41167))) {
            String modid = "foodplusid";
            BREADS.add((stack) -> checkItem(stack, modid, "berry_cookie"));
            BREADS.add((stack) -> checkItem(stack, modid, "glow_berry_cookie"));
            BREADS.add((stack) -> checkItem(stack, modid, "beetroot_cookie"));
            BREADS.add((stack) -> checkItem(stack, modid, "carrot_cookie"));
            BREADS.add((stack) -> checkItem(stack, modid, "lichen_bread"));
            BREADS.add((stack) -> checkItem(stack, modid, "carrot_bread"));
            BREADS.add((stack) -> checkItem(stack, modid, "potato_bread"));
            BREADS.add((stack) -> checkItem(stack, modid, "beet_bread"));
            BREADS.add((stack) -> checkItem(stack, modid, "honey_cookie"));
            ArkiasSandwiches.LOGGER.info("Bread Compat with Foods+ complete!");
        }
        if (ResourceConditions.anyModsLoaded("sushimod").test(class_5455.method_40302(class_7923.field_41167))) {
            String modid = "sushimod";
            BREADS.add((stack) -> checkItem(stack, modid, "nori"));
            ArkiasSandwiches.LOGGER.info("Bread Compat with Sushi Mod complete!");
        }
    }


    /**
     * Starts with ten empty stacks. The output stays empty until the first tick or slot write.
     */
    public SandwichStationBlockEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityReg.SANDWICH_STATION_BLOCK_ENTITY, pos, state);
        this.inventory = class_2371.method_10213(10, class_1799.field_8037);
        ArkiasSandwiches.LOGGER.info("Created Sandwich Station Inventory");
    }

    /**
     * After loading from NBT, which restores only slots 0 to 9, this rebuild is what brings slot
     * 10 back.
     */
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        updateRecipe();
    }

    private static boolean checkItem(class_1799 stack, String modid, String name) {
        return stack.method_7909().equals(class_7923.field_41178.method_10223(class_2960.method_60655(modid, name)));
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        class_1262.method_5429(nbt, inventory, registryLookup);
    }

    // Top: bread, horizontal sides: ingredients, bottom: output
    @Override
    public int[] method_5494(class_2350 side) {
        if (side.equals(class_2350.field_11036)) {
            return BREAD_SLOTS;
        } else if (side.equals(class_2350.field_11043) || side.equals(class_2350.field_11035) || side.equals(class_2350.field_11034) || side.equals(class_2350.field_11039)) {
            return INGREDIENT_SLOTS;
        } else {
            return OUTPUT_SLOT;
        }
    }

    /**
     * The top accepts only a valid bread into slot 0, and the four horizontal sides only a valid
     * ingredient into slots 1 to 9. The bottom accepts nothing, so automation can never put
     * anything into slot 10.
     */
    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        assert dir != null;
        if (dir.equals(class_2350.field_11036)) {
            return isBreadSlot(slot) && isValidBread(stack);
        } else if (dir.equals(class_2350.field_11043) || dir.equals(class_2350.field_11035) || dir.equals(class_2350.field_11034) || dir.equals(class_2350.field_11039)) {
            return isIngredientSlot(slot) && isValidIngredient(stack);
        }
        return false;
    }

    public boolean isIngredientSlot(int slot) {
        return slot >= 1 && slot <= 9;
    }

    public boolean isBreadSlot(int slot) {
        return slot == 0;
    }

    /**
     * An ingredient must carry the class_9334.field_50075 component and must not be a
     * SandwichItem. Its item must also not be in the configured blacklist.
     */
    public static boolean isValidIngredient(class_1799 stack) {
        return stack.method_57353().method_57832(class_9334.field_50075) && !(stack.method_7909() instanceof SandwichItem) && !ArkiasSandwiches.config.sandwichConfigs().blacklisted().contains(stack.method_7909());
    }

    /**
     * With allowAnyBread on, any non-empty stack also passes unless it is an ItemReg.Sandwich or
     * its item is a class_1747. A single-filling sandwich can still pass through its BREADS entry.
     */
    public static boolean isValidBread(class_1799 stack) {
        boolean defaultMatches = BREADS.stream().anyMatch((p) -> p.test(stack));
        if (ArkiasSandwiches.config.sandwichConfigs().allowAnyBread()) {
            return defaultMatches || !stack.method_31574(ItemReg.Sandwich) && !(stack.method_7909() instanceof class_1747) && !stack.method_7960();
        } else {
            return defaultMatches;
        }
    }

    /**
     * Only slot 10 can be pulled, from any side.
     */
    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return slot == OUTPUT_SLOT[0];
    }

    @Override
    public int method_5439() {
        return 11;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Slot 10 returns the live output stack itself. Other indexes go to the list, so an index
     * outside 0 to 10 throws.
     */
    @Override
    public class_1799 method_5438(int slot) {
        if (slot == OUTPUT_SLOT[0]) {
            return outputSlot;
        }
        return inventory.get(slot);
    }

    /**
     * Returns a copy of up to amount items and writes the remainder back through method_5447, so
     * taking from slot 10 consumes inputs. For example, with an output of 3 and an amount of 2, 2
     * are returned, slot 10 is set to 1, and 2 are removed from each input. When amount is at
     * least the count, the slot is cleared and the whole stack is returned.
     */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot).method_7972();
        if (amount < stack.method_7947()) {
            class_1799 newStack = method_5438(slot).method_7972();
            newStack.method_7934(amount);
            method_5447(slot, newStack);
            stack.method_7939(amount);
        } else {
            method_5447(slot, class_1799.field_8037);
        }
        return stack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return method_5434(slot, method_5438(slot).method_7947());
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // For example, bread 5 with ingredients 3 and 7 gives an output of 3. Setting slot 10 to
        // empty gives a difference of 3: the bread drops to 2, the 3 stack empties and the 7 drops
        // to 4, and the final rebuild shows 2.
        if (slot == OUTPUT_SLOT[0]) {
            // Taking from the output consumes the same amount from bread and ingredient slots
            if (class_1799.method_31577(outputSlot, stack) || stack.method_7960()) {
                int difference = outputSlot.method_7947() - stack.method_7947();
                // Covers slots 0 to 9. Each call writes back through method_5447 and rebuilds the
                // output, but the difference has already been computed.
                for (int i = 0; i < method_5439()-1; i++) {
                    method_5434(i, difference);
                }
            }
            outputSlot = stack;
        } else {
            inventory.set(slot, stack);
        }
        updateRecipe();
    }

    private void updateRecipe() {
        // Needs bread and at least one non-empty ingredient; otherwise the output is cleared.
        boolean canCraft = !method_5438(BREAD_SLOTS[0]).method_7960() && Arrays.stream(INGREDIENT_SLOTS).mapToObj(this::method_5438).anyMatch((stack) -> !stack.method_7960());
        if (!canCraft) {
            outputSlot = class_1799.field_8037;
            return;
        }
        // The min always exists because canCraft found a non-empty ingredient. For example, bread
        // 4 with ingredients 6 and 2 gives min(4, 2) = 2.
        int maxCraftable = Math.min(method_5438(BREAD_SLOTS[0]).method_7947(), Arrays.stream(INGREDIENT_SLOTS).mapToObj(this::method_5438).filter((stack) -> !stack.method_7960()).mapToInt(class_1799::method_7947).min().getAsInt());
        craftOutput(maxCraftable);
    }

    /**
     * Builds a fresh SandwichBundle whose component holds copies of the bread and of each
     * non-empty ingredient in slot order, with no seed. The copies keep the counts they have in
     * the slots.
     */
    private void craftOutput(int maxCraftable) {
        class_1799 stack = new class_1799(ItemReg.SandwichBundle);
        stack.method_57379(DataComponentReg.SANDWICH, new SandwichContentsComponent(
                Arrays.stream(INGREDIENT_SLOTS).mapToObj(this::method_5438).filter((stack1) -> !stack1.method_7960()).map(class_1799::method_7972).collect(Collectors.toList()),
                method_5438(BREAD_SLOTS[0]).method_7972(), Optional.empty()));
        stack.method_7939(maxCraftable);
        outputSlot = stack;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    /**
     * Clears slots 0 to 10 in order. Once slot 0 is empty the output is already empty, so clearing
     * slot 10 last gives a difference of zero and consumes nothing.
     */
    @Override
    public void method_5448() {
        for (int i = 0; i < method_5439(); i++) {
            method_5447(i, class_1799.field_8037);
        }
    }

    /**
     * Sets the field directly rather than through method_5447, so slots 0 to 9 keep their stacks
     * and nothing is consumed.
     */
    public void preDestroy() {
        outputSlot = class_1799.field_8037;
    }

    @Override
    public class_2561 method_5476() {
        return BlockReg.SANDWICH_STATION.method_9518();
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new SandwichStationScreenHandler(syncId, playerInventory, this);
    }
}
