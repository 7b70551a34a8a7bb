// Stand-in for Fabric's default renderer (Indigo): keeps materials and emitted quads instead of drawing them.
package net.fabricmc.fabric.impl.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.material.MaterialFinder;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_777;

public final class StandInRenderer implements Renderer {
	private final Map<class_2960, RenderMaterial> materials = new HashMap<>();

	/**
	 * Quads keep only faces, corner positions, color index, colors and sprite; unlike Fabric's
	 * quad views they carry no UVs, normals, lightmap or material.
	 */
	public record Quad(class_2350 face, class_2350 cullFace, float[] corners, int colorIndex, int[] colors, class_1058 sprite) {
	}

	public record Material(boolean emissive, boolean disableDiffuse, TriState ambientOcclusion) implements RenderMaterial {
	}

	/** Host: a render context keeping the quads emitted into it, e.g. by a model's emitItemQuads or a mesh's outputTo. */
	public static final class Context implements RenderContext {
		private final Emitter emitter = new Emitter();

		@Override
		public QuadEmitter getEmitter() {
			return emitter;
		}

		public List<Quad> quads() {
			return emitter.out;
		}
	}

	@Override
	public MeshBuilder meshBuilder() {
		Emitter emitter = new Emitter();
		return new MeshBuilder() {
			@Override
			public QuadEmitter getEmitter() {
				return emitter;
			}

			@Override
			public Mesh build() {
				List<Quad> quads = List.copyOf(emitter.out);
				emitter.out.clear();
				// This mesh can only be output into this renderer's own emitters (any other
				// emitter throws ClassCastException), and it appends its stored quads unchanged,
				// whereas a Fabric mesh can be output into any QuadEmitter.
				return target -> ((Emitter) target).out.addAll(quads);
			}
		};
	}

	@Override
	public MaterialFinder materialFinder() {
		return new MaterialFinder() {
			private Material material = new Material(false, false, TriState.DEFAULT);

			@Override
			public MaterialFinder emissive(boolean isEmissive) {
				material = new Material(isEmissive, material.disableDiffuse, material.ambientOcclusion);
				return this;
			}

			@Override
			public MaterialFinder disableDiffuse(boolean disable) {
				material = new Material(material.emissive, disable, material.ambientOcclusion);
				return this;
			}

			@Override
			public MaterialFinder ambientOcclusion(TriState mode) {
				material = new Material(material.emissive, material.disableDiffuse, mode);
				return this;
			}

			@Override
			public RenderMaterial find() {
				return material;
			}
		};
	}

	@Override
	public RenderMaterial materialById(class_2960 id) {
		return materials.get(id);
	}

	@Override
	public boolean registerMaterial(class_2960 id, RenderMaterial material) {
		return materials.putIfAbsent(id, material) == null;
	}

	private static final class Emitter implements QuadEmitter {
		final List<Quad> out = new ArrayList<>();
		private class_2350 face;
		private class_2350 cullFace;
		private float[] corners = new float[12];
		private int colorIndex = -1;
		private int[] colors = {-1, -1, -1, -1};
		private class_1058 sprite;

		@Override
		public QuadEmitter square(class_2350 nominalFace, float left, float bottom, float right, float top, float depth) {
			face = nominalFace;
			cullFace = Math.abs(depth) < 1.0E-5F ? nominalFace : null;
			float[][] uv = {{left, top}, {left, bottom}, {right, bottom}, {right, top}};
			for (int i = 0; i < 4; i++) {
				float u = uv[i][0], v = uv[i][1];
				// (u, v) as seen from outside the face; depth goes inwards from it.
				float[] xyz = switch (nominalFace) {
					case field_11035 -> new float[]{u, v, 1 - depth};
					case field_11043 -> new float[]{1 - u, v, depth};
					case field_11034 -> new float[]{1 - depth, v, 1 - u};
					case field_11039 -> new float[]{depth, v, u};
					case field_11036 -> new float[]{u, 1 - depth, 1 - v};
					case field_11033 -> new float[]{u, depth, v};
				};
				System.arraycopy(xyz, 0, corners, i * 3, 3);
			}
			return this;
		}

		@Override
		public QuadEmitter spriteBake(class_1058 sprite, int bakeFlags) {
			// bakeFlags is ignored and no UVs are computed; only the sprite is kept, while
			// Fabric's spriteBake writes sprite coordinates into the quad's UVs.
			this.sprite = sprite;
			return this;
		}

		@Override
		public QuadEmitter colorIndex(int colorIndex) {
			this.colorIndex = colorIndex;
			return this;
		}

		@Override
		public QuadEmitter color(int c0, int c1, int c2, int c3) {
			colors = new int[]{c0, c1, c2, c3};
			return this;
		}

		@Override
		public QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, class_2350 cullFace) {
			int[] data = quad.method_3357();
			for (int i = 0; i < 4; i++) {
				for (int axis = 0; axis < 3; axis++) {
					corners[i * 3 + axis] = Float.intBitsToFloat(data[i * 8 + axis]);
				}
				int abgr = data[i * 8 + 3];
				colors[i] = (abgr & 0xFF00FF00) | ((abgr >> 16) & 0xFF) | ((abgr & 0xFF) << 16);
			}
			face = quad.method_3358();
			this.cullFace = cullFace;
			colorIndex = quad.method_3359();
			sprite = quad.method_35788();
			return this;
		}

		@Override
		public QuadEmitter emit() {
			out.add(new Quad(face, cullFace, corners, colorIndex, colors, sprite));
			face = cullFace = null;
			corners = new float[12];
			colorIndex = -1;
			colors = new int[]{-1, -1, -1, -1};
			sprite = null;
			return this;
		}
	}
}
