package com.ralvinix.arkias_sandwiches.block;

import com.mojang.serialization.MapCodec;

import com.ralvinix.arkias_sandwiches.block.entity.BlockEntityReg;
import com.ralvinix.arkias_sandwiches.block.entity.SandwichStationBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * The sandwich station: holds a SandwichStationBlockEntity, ticks it, and opens its screen when used.
 */
public class SandwichStationBlock extends class_2237 {
    public SandwichStationBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // The codec rebuilds the block through the settings-only constructor.
        return method_54094(SandwichStationBlock::new);
    }

    /**
     * Drawn with its block model.
     */
    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SandwichStationBlockEntity(pos, state);
    }

    /**
     * Only the station's own block entity type gets a ticker; it keeps the output in step with the inputs.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, BlockEntityReg.SANDWICH_STATION_BLOCK_ENTITY, (world1, pos, state1, blockEntity) -> blockEntity.tick(world1, pos, state1));
    }

    /**
     * The screen is opened from the server side only; the client follows through the handler type.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Anything other than a station entity at pos opens nothing, yet the use still returns the
        // same result below.
        if (!world.field_9236 && world.method_8321(pos) instanceof SandwichStationBlockEntity blockEntity) {
            player.method_17355(blockEntity);
        }
        return class_1269.field_5812;
    }

    /**
     * When the station goes, its inputs drop. The output is only a preview made from them, so it is
     * cleared first and does not drop.
     */
    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only a change to another block counts; a new state of this same block keeps the contents
        // in place.
        if (state.method_26204() != newState.method_26204() && world.method_8321(pos) instanceof SandwichStationBlockEntity blockEntity) {
            // Must come before the scatter, which would otherwise drop the output preview as a
            // real item.
            blockEntity.preDestroy();
            class_1264.method_5451(world, pos, blockEntity);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
