// Stand-in for Fabric API's MaterialFinder: builds a RenderMaterial from its properties.
package net.fabricmc.fabric.api.renderer.v1.material;

import net.fabricmc.fabric.api.util.TriState;

public interface MaterialFinder {
	MaterialFinder emissive(boolean isEmissive);

	MaterialFinder disableDiffuse(boolean disable);

	MaterialFinder ambientOcclusion(TriState mode);

	RenderMaterial find();
}
