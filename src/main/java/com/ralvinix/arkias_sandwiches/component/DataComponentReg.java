/*
 * Registers the sandwich contents component type under the id arkia_sandwich, with
 * SandwichContentsComponent's codec for saving and its packet codec for the network.
 */
package com.ralvinix.arkias_sandwiches.component;

import java.util.function.UnaryOperator;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class DataComponentReg {
    public static final class_9331<SandwichContentsComponent> SANDWICH = register(
            "arkia_sandwich",
            builder -> builder.method_57881(SandwichContentsComponent.CODEC).method_57882(SandwichContentsComponent.PACKET_CODEC).method_59871()
    );

    /**
     * Applies the caller's settings to a fresh builder, builds the type and registers it under the
     * id. It returns the registered value so it can be held in a static field.
     */
    private static <T> class_9331<T> register(String id, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10226(class_7923.field_49658, id, builderOperator.apply(class_9331.method_57873()).method_57880());
    }

    public static void initialize() {}
}
