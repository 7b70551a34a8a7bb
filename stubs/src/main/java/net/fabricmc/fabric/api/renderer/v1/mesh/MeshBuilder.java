// Stand-in for Fabric API's MeshBuilder: collects emitted quads into a Mesh.
package net.fabricmc.fabric.api.renderer.v1.mesh;

public interface MeshBuilder {
	QuadEmitter getEmitter();

	Mesh build();
}
