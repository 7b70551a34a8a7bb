/*
 * Wraps the future returned by the tag reload. Once the reload finishes, the loaded tag result for
 * the class_7924.field_41197 registry is handed to TagModifier.modifyItemTags, together with the
 * registry manager held in field_28312.
 */
package com.ralvinix.arkias_sandwiches.mixin;

import com.ralvinix.arkias_sandwiches.tag.TagModifier;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_1792;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3505;
import net.minecraft.class_3695;
import net.minecraft.class_5455;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3505.class)
public class TagManagerLoaderMixin {

	/**
	 * A list of per-registry tag load results, each identified by its registry key through
	 * comp_328.
	 */
	@Shadow private List<class_3505.class_6863<?>> field_36396;
	@Shadow @Final private class_5455 field_28312;
	// Modifies the loaded item tags once the reload has completed
	@Inject(at = @At("TAIL"), method = "reload", cancellable = true)
	public void tags(class_3302.class_4045 synchronizer, class_3300 manager, class_3695 prepareProfiler, class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor, CallbackInfoReturnable<CompletableFuture<Void>> cir) {
		CompletableFuture<Void> returnValue = cir.getReturnValue();
		// whenComplete runs after both normal and exceptional completion. The returned future
		// still carries the original outcome unless the callback itself throws.
		cir.setReturnValue(returnValue.whenComplete((i, e) -> {
			// Only the first result with a matching key is used, and nothing happens if there is
			// none. The cast to class_1792 relies on that key match.
			this.field_36396.stream().filter(t -> t.comp_328().equals(class_7924.field_41197)).map(r -> (class_3505.class_6863<class_1792>) r).findFirst().ifPresent(t -> TagModifier.modifyItemTags(t, this.field_28312));

		}));
	}

}
