// Stand-in for Fabric API's QuadEmitter: sets up one quad at a time and emits it.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_777;
import org.jetbrains.annotations.Nullable;

public interface QuadEmitter {
	QuadEmitter square(class_2350 nominalFace, float left, float bottom, float right, float top, float depth);

	QuadEmitter spriteBake(class_1058 sprite, int bakeFlags);

	QuadEmitter colorIndex(int colorIndex);

	QuadEmitter color(int c0, int c1, int c2, int c3);

	QuadEmitter fromVanilla(class_777 quad, @Nullable RenderMaterial material, @Nullable class_2350 cullFace);

	QuadEmitter emit();
}
