/*
 * Builds an item mesh by extruding a pixel image into a slab of 1/16-thick pixel boxes. Each pixel
 * takes its colour from the first opaque one of three sandwich layer sprites. It falls back to the
 * bread image from the supplier, or from sprites[4], and the chosen layer is stored as the quad's
 * colour index. The mesh is built on the first emitItemQuads call and then cached, and
 * isVanillaAdapter returns false so the renderer uses that path.
 */
package com.ralvinix.arkias_sandwiches.model;

import com.ralvinix.arkias_sandwiches.mixin.client.SpriteContentsAccessor;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1011;
import net.minecraft.class_1058;
import net.minecraft.class_1090;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_5253;
import net.minecraft.class_5819;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class SandwichVariantBakedModel extends class_1090 {
	/**
	 * Null for the base sandwich model. When the supplier is present but returns null, sprites[4]
	 * is used instead.
	 */
	@Nullable
	private final Supplier<class_1011> imageSupplier;
	/**
	 * Ordered as set by SandwichVariantUnbakedModel: 0 is the sprite every quad samples, 1 to 3
	 * are the layer sprites, 4 is the fallback bread image and 5 is passed to the superclass.
	 */
	private final class_1058[] sprites;
	/**
	 * Built once and then reused, so later changes to the supplied image are not picked up.
	 */
	private Mesh mesh = null;

	public SandwichVariantBakedModel(class_809 transformation, class_806 itemPropertyOverrides, class_1058[] sprites, boolean sideLit, @Nullable Supplier<class_1011> imageSupplier) {
		super(transformation, itemPropertyOverrides, sprites[5], sideLit);
		this.sprites = sprites;
		this.imageSupplier = imageSupplier;
	}


	@Override
	public boolean isVanillaAdapter() {
		return false;
	}

	@Override
	public void emitItemQuads(class_1799 itemStack, Supplier<class_5819> supplier, RenderContext renderContext) {
		// Fast path: replay the cached mesh.
		if (mesh != null) {
			mesh.outputTo(renderContext.getEmitter());
			return;
		}

		Renderer renderer = RendererAccess.INSTANCE.getRenderer();
		// Only checked when assertions are enabled; otherwise a missing renderer fails at
		// meshBuilder().
		assert renderer != null;
		MeshBuilder builder = renderer.meshBuilder();
		QuadEmitter emitter = builder.getEmitter();

		class_1011 nativeImage;
		if (imageSupplier == null || imageSupplier.get() == null) {
			nativeImage = ((SpriteContentsAccessor) sprites[4].method_45851()).getImage();
		} else {
			nativeImage = imageSupplier.get();
		}

		// The layer images are read at the base image's coordinates, so each must be at least as
		// wide and tall as it.
		class_1011 layer1 = ((SpriteContentsAccessor) sprites[1].method_45851()).getImage();
		class_1011 layer2 = ((SpriteContentsAccessor) sprites[2].method_45851()).getImage();
		class_1011 layer3 = ((SpriteContentsAccessor) sprites[3].method_45851()).getImage();


		int width = nativeImage.method_4323();
		int height = nativeImage.method_4307();


		// Flat arrays indexed y * width + x; for example, pixel (3, 2) in a 16-wide image sits at
		// index 35.
		int[] pixelGrid = new int[width * height];
		int[] pixelGrid1 = new int[width * height];
		int[] pixelGrid2 = new int[width * height];
		int[] pixelGrid3 = new int[width * height];

		for (int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				pixelGrid[y * width + x] = nativeImage.method_4315(x, y);
				pixelGrid1[y * width + x] = layer1.method_4315(x, y);
				pixelGrid2[y * width + x] = layer2.method_4315(x, y);
				pixelGrid3[y * width + x] = layer3.method_4315(x, y);
			}
		}

		// Each pixel spans 1/16 of a unit, so a 16-pixel image fills the face exactly.
		float px = 1f/16f;
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				// Layers are checked top-down: 1, then 2, then 3, then the base image. The first
				// opaque one wins, and its number becomes the colour index.
				int color = pixelGrid1[y * width + x];
				int colorIndex = 1;
				if (isTransparent(color)) {
					color = pixelGrid2[y * width + x];
					colorIndex = 2;
				}
				if (isTransparent(color)) {
					color = pixelGrid3[y * width + x];
					colorIndex = 3;
				}
				if (isTransparent(color)) {
					color = pixelGrid[y * width + x];
					colorIndex = 0;
				}
				// A pixel that is transparent in all four sources produces no geometry.
				if (isTransparent(color)) continue;
				// Repacks the pixel's four channels, alpha first as read by isTransparent, through
				// class_5253.class_5254.method_27764 into the layout used for the quad colour.
				color = class_5253.class_5254.method_27764(class_5253.class_8045.method_48342(color), class_5253.class_8045.method_48345(color), class_5253.class_8045.method_48346(color), class_5253.class_8045.method_48347(color));

				for (class_2350 direction : class_2350.values()) {
					//Emit front and back quads always, side quads only where not shared with another opaque pixel
					if (direction.equals(class_2350.field_11043)) { //Front
						// Front and back share depth 15/32 measured from opposite sides, which
						// leaves a slab 1/16 thick centred at 0.5. The front's horizontal range is
						// mirrored, so pixel x = 3 spans 12/16 to 13/16 on the front and 3/16 to
						// 4/16 on the back.
						emitter.square(direction, 1-(x+1)*px, 1-(y+1)*px, 1-x*px, 1-y*px, 15*px/2);
					} else if (direction.equals(class_2350.field_11035)) { //Back
						emitter.square(direction, x*px, 1-(y+1)*px, (x+1)*px, 1-y*px, (1-px)/2);

					} else if (direction.equals(class_2350.field_11034)) { //Right side
						// A side face is emitted only at the image edge or beside a pixel that is
						// not opaque. The neighbour test uses the base image in pixelGrid, not the
						// merged layers.
						if (x == width - 1 || isTransparent(pixelGrid[y * width + (x+1)])) {
							emitter.square(direction, (1-px)/2, 1-(y+1)*px, (1+px)/2, 1-y*px, 1-(x+1)*px);
						} else {
							// Skipping here also skips the sprite, colour and emit steps, so no
							// empty quad is sent.
							continue;
						}
					} else if (direction.equals(class_2350.field_11039)) { //Left side
						if (x == 0 || isTransparent(pixelGrid[y * width + (x-1)])) {
							emitter.square(direction, (1-px)/2, 1-(y+1)*px, (1+px)/2, 1-y*px, x*px);
						} else {
							continue;
						}
					} else if (direction.equals(class_2350.field_11036)) { //Top
						if (y == 0 || isTransparent(pixelGrid[(y-1) * width + x])) {
							emitter.square(direction, x*px, (1-px)/2, (x+1)*px, (1+px)/2, y*px);
						} else {
							continue;
						}
					} else if (direction.equals(class_2350.field_11033)) { //Bottom
						if (y == height - 1 || isTransparent(pixelGrid[(y+1) * width + x])) {
							emitter.square(direction, x*px, (1-px)/2, (x+1)*px, (1+px)/2, 1-(y+1)*px);
						} else {
							continue;
						}
					}

					// Every quad samples sprites[0] with bake flag 4, and the pixel colour comes
					// from the vertex colours set next.
					emitter.spriteBake(sprites[0], 4);
					emitter.colorIndex(colorIndex);
					// OR-ing with 0xFF000000 forces full alpha on all four vertices.
					emitter.color(0xFF000000 | color,0xFF000000 | color,0xFF000000 | color,0xFF000000 | color);

					emitter.emit();
				}
			}
		}

		// Caching the mesh means the pixel work above runs only once per model instance.
		mesh = builder.build();
		mesh.outputTo(renderContext.getEmitter());
	}

	//A pixel counts as transparent unless its alpha is fully opaque
	private static boolean isTransparent(int abgr) {
		return class_5253.class_8045.method_48342(abgr) != 255;
	}
}
