/*
 * Registers the mod's blocks under the mod's namespace, and optionally a matching block item with
 * the same id. The blocks are created in static field initializers, so they are registered when
 * the class is first loaded.
 */
package com.ralvinix.arkias_sandwiches.block;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class BlockReg {

    public static class_2248 register(class_2248 block, String name, boolean shouldRegisterItem) {
        // Register the block and, if asked, its item.
        class_2960 id = class_2960.method_60655(ArkiasSandwiches.MOD_ID, name);
        if (shouldRegisterItem) {
            class_1747 blockItem = new class_1747(block, new class_1792.class_1793());
            class_2378.method_10230(class_7923.field_41178, id, blockItem);
        }
        // Returns the block that was passed in, so a static field can be assigned and registered
        // in one expression.
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }


    public static final class_2248 SANDWICH_STATION = register(
            new SandwichStationBlock(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_31710(class_3620.field_15996).method_9632(2.5f)),
            "sandwich_station",
            true
    );

    /**
     * Empty on purpose: calling it forces the class to load, which runs the static registrations
     * above.
     */
    public static void initialize() {
    }
}
