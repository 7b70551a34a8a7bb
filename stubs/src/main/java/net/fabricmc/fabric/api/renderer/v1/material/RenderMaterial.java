// Stand-in for Fabric API's RenderMaterial: how quads are lit.
package net.fabricmc.fabric.api.renderer.v1.material;

public interface RenderMaterial {
	boolean emissive();
}
