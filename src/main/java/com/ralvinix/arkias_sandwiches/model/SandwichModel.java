/*
 * Wraps one SandwichVariantUnbakedModel and acts as both the unbaked and the baked model for the
 * sandwich item. Loading calls method_45785 first, which resolves the delegate's parent and copies
 * it here. Baking with method_4753 then builds a per-bread override list from that parent, bakes
 * the delegate and returns this object. After baking, each baked-model and rendering method except
 * method_4710 forwards to the baked delegate, and method_4710 answers with this class's own
 * override list.
 */
package com.ralvinix.arkias_sandwiches.model;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1100;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_7775;
import net.minecraft.class_793;
import net.minecraft.class_799;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class SandwichModel implements class_1100, class_1087 {

	/**
	 * Copied from the delegate in method_45785. method_4753 passes it to class_806, so resolving
	 * must happen before baking.
	 */
	private class_793 parent;
	/**
	 * Null until method_4753 runs, so calling any forwarding method before baking throws
	 * NullPointerException.
	 */
	private class_1087 bakedDelegate;
	private SandwichVariantUnbakedModel delegate;
	/**
	 * Built in method_4753 with one override per bread identifier, and null before baking.
	 */
	private class_806 modelOverrideList;


	public SandwichModel(SandwichVariantUnbakedModel delegate) {
		this.delegate = delegate;
	}

	//BakedModel class methods
	@Override
	public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) {
		return bakedDelegate.method_4707(state, face, random);
	}

	//BakedModel class methods
	@Override
	public boolean method_4708() {
		return bakedDelegate.method_4708();
	}

	//BakedModel class methods
	@Override
	public boolean method_4712() {
		return bakedDelegate.method_4712();
	}

	@Override
	public boolean method_24304() {
		return bakedDelegate.method_24304();
	}

	@Override
	public boolean method_4713() {
		return bakedDelegate.method_4713();
	}

	@Override
	public class_1058 method_4711() {
		return bakedDelegate.method_4711();
	}

	@Override
	public class_809 method_4709() {
		return bakedDelegate.method_4709();
	}

	/**
	 * Not forwarded because the delegate's baked model carries an empty override list, so the
	 * per-bread overrides built here are the ones consulted.
	 */
	public class_806 method_4710() {
		return modelOverrideList;
	}

	//UnbakedModel class methods
	public class_793 getParent() {
		return parent;
	}

	/**
	 * The dependencies are those of the delegate, which returns an empty list.
	 */
	public Collection<class_2960> method_4755() {
		return delegate.method_4755();
	}

	public void method_45785(Function<class_2960, class_1100> modelLoader) {
		delegate.method_45785(modelLoader);
		// Read only after the delegate resolves, because its parent field is assigned inside its
		// own method_45785.
		parent = delegate.getParent();
	}

	/**
	 * Each id from getBreadIdentifiers becomes a class_799 built from that id and a single
	 * class_5826 that also uses the id, with value 1.0f. These ids are the variant models the
	 * loader registers, e.g. arkias-sandwiches:item/sandwich_variant_example_____loaf.
	 */
	@Nullable
	public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 rotationContainer) {
		//setup overrides
		modelOverrideList = new class_806(
				baker,
				parent,
				SandwichModelLoader.getBreadIdentifiers().stream().map(
					id -> new class_799(id, List.of(new class_799.class_5826(id, 1.0f)))
				).toList()
		);

		//delegate bake
		bakedDelegate = delegate.method_4753(baker, textureGetter,rotationContainer);

		// Returning the wrapper rather than the delegate keeps the per-bread override list in
		// front, while rendering still goes to bakedDelegate.
		return this;
	}

	@Override
	public boolean isVanillaAdapter() {
		// Mirrors the delegate, which answers false, so the renderer calls emitItemQuads below.
		return bakedDelegate.isVanillaAdapter();
	}


	@Override
	public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
		bakedDelegate.emitItemQuads(stack, randomSupplier, context);
	}
}
