// Stand-in for Fabric API's FabricBakedModel, the interface Fabric injects into BakedModel (class_1087).
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.Arrays;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_5819;
import net.minecraft.class_777;

public interface FabricBakedModel {
	default boolean isVanillaAdapter() {
		return true;
	}

	default void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
		QuadEmitter emitter = context.getEmitter();
		for (class_2350 face : Arrays.copyOf(class_2350.values(), class_2350.values().length + 1)) {
			for (class_777 quad : ((class_1087) this).method_4707(null, face, randomSupplier.get())) {
				emitter.fromVanilla(quad, null, face).emit();
			}
		}
	}
}
