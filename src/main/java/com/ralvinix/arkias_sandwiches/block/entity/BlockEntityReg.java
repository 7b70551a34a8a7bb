/*
 * Registers the sandwich station's block entity type under the id
 * arkias-sandwiches:sandwich_station_block_entity, bound to BlockReg.SANDWICH_STATION and built by
 * the entity's constructor.
 */
package com.ralvinix.arkias_sandwiches.block.entity;

import com.ralvinix.arkias_sandwiches.block.BlockReg;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockEntityReg {
    public static final class_2591<SandwichStationBlockEntity> SANDWICH_STATION_BLOCK_ENTITY =
        class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("arkias-sandwiches", "sandwich_station_block_entity"),
            class_2591.class_2592.method_20528(SandwichStationBlockEntity::new, BlockReg.SANDWICH_STATION).build());

    /**
     * Empty on purpose: calling it loads the class, which runs the static registration above.
     */
    public static void initialize() {}
}
