/*
 * Creates and registers both items when the class is first loaded, by way of its static fields.
 * initialize is empty; calling it only forces that class load, so the items exist before anything
 * looks them up.
 */
package com.ralvinix.arkias_sandwiches.item;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ItemReg {

    /**
     * Registers the item under MOD_ID:name and returns the same instance.
     */
    public static class_1792 register(class_1792 item, String name) {
        // The id is MOD_ID plus the given name, and the instance passed in is the one stored in
        // the field.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(ArkiasSandwiches.MOD_ID, name), item);
    }

    public static final class_1792 Sandwich = register(new SandwichItem(), "sandwich");
    public static final class_1792 SandwichBundle = register(new SandwichBundleItem(new class_1792.class_1793()), "sandwich_bundle");

    /**
     * Left empty on purpose: calling it runs the static registrations above.
     */
    public static void initialize() {
    }
}
