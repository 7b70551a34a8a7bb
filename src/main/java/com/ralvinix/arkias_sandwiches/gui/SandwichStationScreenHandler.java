package com.ralvinix.arkias_sandwiches.gui;

import com.ralvinix.arkias_sandwiches.block.entity.SandwichStationBlockEntity;

import java.util.function.Predicate;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * Slots 0-10 are the station's: bread, nine ingredients, then the output. Slots 11-37 are the player's
 * main inventory and 38-46 the hotbar.
 */
public class SandwichStationScreenHandler extends class_1703 {
    private static final int OUTPUT_SLOT = 10;
    /**
     * 1 bread + 9 ingredients + 1 output = 11; the player's slots start at this index.
     */
    private static final int STATION_SLOTS = 11;
    private final class_1263 inventory;

    /**
     * Client side: an empty inventory of its own stands in for the station.
     */
    public SandwichStationScreenHandler(int syncId, class_1661 playerInventory) {
        // Sized to STATION_SLOTS, so indices 0-10 all exist on the client too.
        this(syncId, playerInventory, new class_1277(STATION_SLOTS));
    }

    public SandwichStationScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ScreenHandlerReg.SANDWICH_STATION_SCREEN_HANDLER, syncId);
        this.inventory = inventory;

        method_7621(new FilteredSlot(inventory, 0, 20, 35, SandwichStationBlockEntity::isValidBread));
        for (int i = 0; i < 9; i++) {
            // A 3x3 grid, 18 px apart, filled row by row: i = 4 is inventory index 5 at (66, 35).
            method_7621(new FilteredSlot(inventory, i + 1, 48 + (i % 3) * 18, 17 + (i / 3) * 18, SandwichStationBlockEntity::isValidIngredient));
        }
        // Nothing goes into the output; taking from it uses up the inputs.
        method_7621(new FilteredSlot(inventory, OUTPUT_SLOT, 124, 35, stack -> false));

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9-35 become handler slots 11-37; row 0, col 0 is index 9 at
                // (8, 84).
                method_7621(new class_1735(playerInventory, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Inventory indices 0-8 become handler slots 38-46, the hotbar.
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Station slots go to the player's inventory, hotbar first. A player stack goes to the bread slot if
     * it is valid bread, otherwise to the ingredient slots. Whatever fits moves; the source slot gives
     * it up through takeStack, so taking bundles from the output uses up the inputs. Returns what moved;
     * nothing for the output, so one shift-click takes only the bundles it shows.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 original = slot.method_7677();
        // The merge works on a copy; the source slot gives up only the difference below.
        class_1799 moving = original.method_7972();
        boolean moved;
        if (slotIndex < STATION_SLOTS) {
            moved = method_7616(moving, STATION_SLOTS, this.field_7761.size(), true);
        } else {
            // Range ends are exclusive: 0-1 is the bread slot and 1-10 the ingredients, so the
            // output never receives anything. Valid bread that does not fit the bread slot tries
            // the ingredient slots, whose own rule decides.
            moved = (SandwichStationBlockEntity.isValidBread(moving) && method_7616(moving, 0, 1, false))
                    || method_7616(moving, 1, OUTPUT_SLOT, false);
        }
        if (!moved) {
            return class_1799.field_8037;
        }
        // Amount moved = original minus what stayed in the copy: 5 in the slot with 2 left over
        // takes 3.
        class_1799 taken = slot.method_7671(original.method_7947() - moving.method_7947());
        slot.method_7667(player, taken);
        return slotIndex == OUTPUT_SLOT ? class_1799.field_8037 : taken;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Whether the screen stays usable is left to the backing inventory.
        return this.inventory.method_5443(player);
    }

    /**
     * A slot that accepts only the stacks its rule allows.
     */
    private static class FilteredSlot extends class_1735 {
        private final Predicate<class_1799> rule;

        FilteredSlot(class_1263 inventory, int index, int x, int y, Predicate<class_1799> rule) {
            super(inventory, index, x, y);
            this.rule = rule;
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return rule.test(stack);
        }
    }
}
