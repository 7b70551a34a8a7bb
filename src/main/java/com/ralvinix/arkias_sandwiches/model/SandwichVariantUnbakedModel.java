/*
 * Unbaked item model that bakes into a SandwichVariantBakedModel, using the vanilla item/generated
 * model as its parent. The two-argument constructor serves the per-bread variants, pairing an
 * image supplier with a fallback sprite. The one-argument form has no supplier, so the baked model
 * always reads the image from the sprite. method_45785 must run before method_4753, because baking
 * reads the parent's transformation and builds an empty override list from it.
 */
package com.ralvinix.arkias_sandwiches.model;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_7775;
import net.minecraft.class_793;
import net.minecraft.class_806;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class SandwichVariantUnbakedModel implements class_1100 {
	private class_4730 spriteIdentifier = null;
	private Supplier<class_1011> imageSupplier = null;

	public class_793 parent;

	public SandwichVariantUnbakedModel(Supplier<class_1011> imageSupplier, class_4730 fallback) {
		this.imageSupplier = imageSupplier;
		this.spriteIdentifier = fallback;
	}

	public SandwichVariantUnbakedModel(class_4730 spriteIdentifier) {
		this.spriteIdentifier = spriteIdentifier;
	}


	/**
	 * No dependencies are declared, because the parent is fetched directly in method_45785.
	 */
	public Collection<class_2960> method_4755() {
		return List.of();
	}

	public void method_45785(Function<class_2960, class_1100> modelLoader) {
		// The cast throws ClassCastException if the loader returns some other class_1100 type for
		// item/generated.
		parent = (class_793) modelLoader.apply(class_2960.method_60654("minecraft:item/generated"));
	}

	public class_793 getParent() {
		return parent;
	}

	/**
	 * The array order is a contract with SandwichVariantBakedModel: the mask first, then the three
	 * layers, then the fallback sprite at index 4 and the particle sprite at index 5. Side
	 * lighting is always passed as false.
	 */
	@Nullable
	public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 rotationContainer) {
		return new SandwichVariantBakedModel(parent.method_3443(), new class_806(baker, parent, List.of()), new class_1058[] {
				textureGetter.apply(new class_4730(class_1059.field_5275, class_2960.method_60655("arkias-sandwiches", "item/mask_full"))),
				textureGetter.apply(new class_4730(class_1059.field_5275, class_2960.method_60655("arkias-sandwiches", "item/sandwich_1"))),
				textureGetter.apply(new class_4730(class_1059.field_5275, class_2960.method_60655("arkias-sandwiches", "item/sandwich_2"))),
				textureGetter.apply(new class_4730(class_1059.field_5275, class_2960.method_60655("arkias-sandwiches", "item/sandwich_3"))),
				textureGetter.apply(spriteIdentifier),
				textureGetter.apply(new class_4730(class_1059.field_5275, class_2960.method_60655("arkias-sandwiches", "item/sandwich_particle"))),
		}, false, imageSupplier);
	}
}
