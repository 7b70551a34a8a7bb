// Stand-in for Fabric API's RenderMaterial: how quads are lit.
package net.fabricmc.fabric.api.renderer.v1.material;

import net.fabricmc.fabric.api.util.TriState;

public interface RenderMaterial {
	boolean emissive();

	boolean disableDiffuse();

	TriState ambientOcclusion();
}
