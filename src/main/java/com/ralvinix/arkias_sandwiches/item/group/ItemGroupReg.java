/*
 * Registers the mod's item group and fills it. The icon is a random sandwich, and the entries are
 * the sandwich station followed by one randomly filled sandwich for each valid bread item. The
 * shared items list holds the candidate ingredients: every registered item that carries the
 * class_9334.field_50075 component and passes SandwichStationBlockEntity.isValidIngredient. The
 * random sandwich builders draw from this list.
 */
package com.ralvinix.arkias_sandwiches.item.group;

import com.ralvinix.arkias_sandwiches.block.BlockReg;
import com.ralvinix.arkias_sandwiches.block.entity.SandwichStationBlockEntity;
import com.ralvinix.arkias_sandwiches.component.SandwichContentsComponent;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.SandwichItem;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public class ItemGroupReg {
    public static final class_5321<class_1761> ITEM_GROUP_KEY = class_5321.method_29179(class_7923.field_44687.method_30517(), class_2960.method_60655("arkias-sandwiches", "item_group"));
    public static final class_1761 ITEM_GROUP = FabricItemGroup.builder()
            .method_47320(ItemGroupReg::randomSandwich)
            .method_47321(class_2561.method_43471("item_group.arkias-sandwiches"))
            .method_47324();
    /**
     * Computed once when the class loads, then recomputed in initialize, so it reflects the
     * registry as it stands when initialize runs.
     */
    public static List<class_1792> items = class_7923.field_41178.method_10220()
            .filter((item) -> item.method_57347().method_57832(class_9334.field_50075))
            .filter((item) -> SandwichStationBlockEntity.isValidIngredient(new class_1799(item))).toList();

    public static void initialize() {
        // The group must be registered under ITEM_GROUP_KEY so that the entries listener below,
        // which is keyed by the same value, applies to it.
        class_2378.method_39197(class_7923.field_44687, ITEM_GROUP_KEY, ITEM_GROUP);
        items = class_7923.field_41178.method_10220()
                .filter((item) -> item.method_57347().method_57832(class_9334.field_50075))
                .filter((item) -> SandwichStationBlockEntity.isValidIngredient(new class_1799(item))).toList();

        // One random sandwich per valid bread
        ItemGroupEvents.modifyEntriesEvent(ITEM_GROUP_KEY).register((itemGroup) -> {
            itemGroup.method_45421(BlockReg.SANDWICH_STATION.method_8389());
            // Scans the whole item registry each time the entries are built. Each valid bread gets
            // a freshly randomised sandwich, so the contents change between rebuilds.
            class_7923.field_41178.method_10220()
                    .filter((item) -> SandwichStationBlockEntity.isValidBread(new class_1799(item)))
                    .forEach((breadItem) -> itemGroup.method_45420(randomSandwichWithBread(new class_1799(breadItem))));
        });
    }

    /**
     * Used as the group's icon supplier. It picks a bread item uniformly at random. If no item is
     * a valid bread, nextInt(0) throws IllegalArgumentException.
     */
    public static class_1799 randomSandwich() {
        Random r = new Random();

        List<class_1792> breadItems = class_7923.field_41178.method_10220()
                .filter((item) -> SandwichStationBlockEntity.isValidBread(new class_1799(item))).toList();
        return randomSandwichWithBread(new class_1799(breadItems.get(r.nextInt(breadItems.size()))));
    }

    private static class_1799 randomSandwichWithBread(class_1799 bread) {
        Random r = new Random();
        // The three draws are independent and with replacement, so duplicates can occur. For
        // example, the same item drawn three times gives a sandwich with one distinct ingredient,
        // which SandwichColorizer paints in a single colour. An empty items list makes nextInt(0)
        // throw.
        class_1799 item1 = new class_1799(items.get(r.nextInt(items.size())));
        class_1799 item2 = new class_1799(items.get(r.nextInt(items.size())));
        class_1799 item3 = new class_1799(items.get(r.nextInt(items.size())));

        return ((SandwichItem) ItemReg.Sandwich).with(new SandwichContentsComponent(List.of(item1, item2, item3), bread, Optional.empty()));
    }
}
