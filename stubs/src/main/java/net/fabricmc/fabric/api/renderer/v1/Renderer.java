// Stand-in for Fabric API's Renderer: makes meshes and materials, and keeps materials by id.
package net.fabricmc.fabric.api.renderer.v1;

import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;

public interface Renderer {
	MeshBuilder meshBuilder();

	MaterialFinder materialFinder();

	@Nullable
	RenderMaterial materialById(class_2960 id);

	boolean registerMaterial(class_2960 id, RenderMaterial material);
}
