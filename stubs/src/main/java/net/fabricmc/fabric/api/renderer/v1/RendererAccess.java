// Stand-in for Fabric API's RendererAccess: holds the one registered renderer.
package net.fabricmc.fabric.api.renderer.v1;

import java.util.Objects;
import org.jetbrains.annotations.Nullable;

public final class RendererAccess {
	public static final RendererAccess INSTANCE = new RendererAccess();
	private Renderer renderer;

	private RendererAccess() {
	}

	public synchronized void registerRenderer(Renderer renderer) {
		Objects.requireNonNull(renderer, "renderer");
		if (this.renderer != null) {
			throw new UnsupportedOperationException("A second renderer was registered: " + renderer);
		}
		this.renderer = renderer;
	}

	@Nullable
	public Renderer getRenderer() {
		return renderer;
	}
}
