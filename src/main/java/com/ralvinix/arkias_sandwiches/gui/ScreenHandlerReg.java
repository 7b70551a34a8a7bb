package com.ralvinix.arkias_sandwiches.gui;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7699;
import net.minecraft.class_7923;

/**
 * Registers the sandwich station screen handler type at class load. Its factory builds the client-side
 * handler, which is backed by an empty inventory of its own.
 */
public class ScreenHandlerReg {
    /**
     * Registered under MOD_ID:sandwich_station. The factory is the two-argument constructor, so
     * the client-side handler never holds the station's inventory.
     */
    public static final class_3917<SandwichStationScreenHandler> SANDWICH_STATION_SCREEN_HANDLER =
        class_2378.method_10230(class_7923.field_41187, class_2960.method_60655(ArkiasSandwiches.MOD_ID, "sandwich_station"),
            new class_3917<>(SandwichStationScreenHandler::new, class_7699.method_45397()));

    /**
     * Empty on purpose: calling it forces class loading, which runs the static registration.
     */
    public static void initialize() {}
}
