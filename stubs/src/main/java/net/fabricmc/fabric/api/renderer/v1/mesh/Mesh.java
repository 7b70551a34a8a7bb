// Stand-in for Fabric API's Mesh: built quads that can be replayed into an emitter.
package net.fabricmc.fabric.api.renderer.v1.mesh;

public interface Mesh {
	void outputTo(QuadEmitter target);
}
