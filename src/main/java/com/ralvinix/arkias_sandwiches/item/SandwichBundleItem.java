package com.ralvinix.arkias_sandwiches.item;

import com.ralvinix.arkias_sandwiches.component.DataComponentReg;
import com.ralvinix.arkias_sandwiches.component.SandwichContentsComponent;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * A bundle made by the sandwich station. Using it opens it into SANDWICHES_PER_BUNDLE sandwiches
 * with the bundle's contents.
 */
public class SandwichBundleItem extends class_1792 {
    public SandwichBundleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 bundle = user.method_5998(hand);
        SandwichContentsComponent contents = bundle.method_57824(DataComponentReg.SANDWICH);
        // A bundle without contents returns before it is shrunk, so it is neither opened nor used
        // up.
        if (contents == null) return class_1271.method_22430(bundle);
        // Only the server hands out the sandwiches; the client just sees the bundle used up.
        if (!world.field_9236) {
            class_1799 sandwiches = ((SandwichItem) ItemReg.Sandwich).with(contents);
            // Every bundle yields SANDWICHES_PER_BUNDLE sandwiches in a single stack.
            sandwiches.method_7939(SandwichItem.SANDWICHES_PER_BUNDLE);
            // Whatever does not fit in the inventory is dropped at the player.
            if (!user.method_31548().method_7394(sandwiches) && !sandwiches.method_7960()) {
                user.method_7328(sandwiches, false);
            }
        }
        // Runs on both sides after the hand-out; one use consumes one bundle, even from a larger
        // stack.
        bundle.method_7934(1);
        return class_1271.method_29237(bundle, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Sandwich food lines come first, then whatever the base item adds.
        SandwichItem.foodTooltipData(stack, tooltip);
        super.method_7851(stack, context, tooltip, type);
    }
}
