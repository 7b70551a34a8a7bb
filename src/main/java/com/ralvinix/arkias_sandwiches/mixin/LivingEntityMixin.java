/*
 * Hooks the entity's eatFood at its applyFoodEffects call. When a sandwich stack that carries the
 * class_9334.field_50075 component is eaten and world.field_9236 is false, it reads that
 * component's effect entries. Each entry is rolled against its chance, and the effect is applied.
 * If an active effect has the same power, the new duration is added to the time it has left.
 */
package com.ralvinix.arkias_sandwiches.mixin;

import com.ralvinix.arkias_sandwiches.item.ItemReg;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4174;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    /**
     * Needed only so the class can extend class_1297. Mixin merges this class into its target and
     * never constructs it itself.
     */
    public LivingEntityMixin(class_1299<?> type, class_1937 world) { super(type, world); }

    /**
     * The slice starts at the playSound call, so the injection point is the applyFoodEffects call
     * that follows the sound.
     */
    @Inject(slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;playSound(Lnet/minecraft/entity/player/PlayerEntity;DDDLnet/minecraft/sound/SoundEvent;Lnet/minecraft/sound/SoundCategory;FF)V")),
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;applyFoodEffects(Lnet/minecraft/component/type/FoodComponent;)V"), method = "eatFood")
    private void beforeApplyFoodEffects(class_1937 world, class_1799 stack, class_4174 foodComponent, CallbackInfoReturnable<class_1799> cir) {
        // All three checks must hold. Other food, and sandwiches without the component, go through
        // the target's normal path only.
        if (!world.field_9236 && stack.method_7909().equals(ItemReg.Sandwich)
                && stack.method_57353().method_57832(class_9334.field_50075))
            this.applyEffects(stack);
    }

    /**
     * These shadows bind to the target's own methods, which are used below to read the active
     * effects, remove one effect and add one.
     */
    @Shadow public abstract Map<class_6880<class_1291>, class_1293> method_6088();
    @Shadow public abstract boolean method_6016(class_6880<class_1291> effect);
    @Shadow public abstract boolean method_6092(class_1293 effect);
    @Unique
    private void applyEffects(class_1799 stack) {
        // requireNonNull throws if the component is missing. The only caller checks for the
        // component first.
        List<class_4174.class_9423> effects = Objects.requireNonNull(stack.method_57353().method_57829(class_9334.field_50075)).comp_2495();
        if (effects != null) {
            this.applyEffects(effects);
        }
    }
    @Unique
    private void applyEffects(List<class_4174.class_9423> effects) {
        effects.forEach(this::applyEffects);
    }
    // An active effect with the same amplifier gets its remaining duration added on
    @Unique
    private void applyEffects(class_4174.class_9423 effectEntry) {
        // Draws a float from the entity's random source and applies the entry only when that value
        // is below comp_2497. For example, 0.25 applies the effect about one time in four, and 1.0
        // applies it on every draw.
        if (this.method_59922().method_43057() < effectEntry.comp_2497()) {
            class_1293 instance = effectEntry.comp_2496();
            class_6880<class_1291> effect = instance.method_5579();
            int power = instance.method_5578();
            int duration = instance.method_5584();
            // Only an active effect with the same power counts as a match. A different power takes
            // the else branch, which adds the new instance as it is.
            final List<Map.Entry<class_6880<class_1291>, class_1293>> matching = this.method_6088().entrySet().stream()
                    .filter((e) -> e.getKey().equals(effect))
                    .filter((e) -> e.getValue().method_5578() == power)
                    .toList();

            if (!matching.isEmpty()) {
                // The running effect is removed before the combined one is added, so only the
                // summed instance remains. For example, 200 left plus a new 100 gives 300.
                int runningDuration = matching.getFirst().getValue().method_5584();
                this.method_6016(effect);
                this.method_6092(new class_1293(effect, duration + runningDuration, power));
            } else {
                this.method_6092(new class_1293(effect, duration, power));
            }
        }
    }
}
