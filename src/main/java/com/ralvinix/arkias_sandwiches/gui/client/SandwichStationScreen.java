/*
 * Client-only screen for the sandwich station handler. It draws only the background texture; the
 * slots, and what they accept, come from the handler.
 */
package com.ralvinix.arkias_sandwiches.gui.client;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;
import com.ralvinix.arkias_sandwiches.gui.SandwichStationScreenHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The sandwich station's screen: the background texture under the handler's slots.
 */
@Environment(EnvType.CLIENT)
public class SandwichStationScreen extends class_465<SandwichStationScreenHandler> {
    /**
     * The texture sits in the mod's own namespace under the gui container path.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655(ArkiasSandwiches.MOD_ID, "textures/gui/container/sandwich_station.png");

    public SandwichStationScreen(SandwichStationScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Draws the texture from its top-left corner at the screen's position and size, so the
        // image has to line up with the slot coordinates set in the handler.
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }
}
