/*
 * Fabric model loading plugin that routes the sandwich item model through the custom sandwich
 * models. It swaps the loaded item/sandwich model for a SandwichModel and registers one extra
 * model id per bread item. It resolves each such id into a SandwichVariantUnbakedModel whose image
 * comes from COLOR_COLLECTOR for that item. Ids are built and parsed with the same prefix and
 * separator, so both ends must change together.
 */
package com.ralvinix.arkias_sandwiches.model;

import com.ralvinix.arkias_sandwiches.ArkiasSandwichesClient;
import com.ralvinix.arkias_sandwiches.block.entity.SandwichStationBlockEntity;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_1059;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4730;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

@Environment(EnvType.CLIENT)
public class SandwichModelLoader implements ModelLoadingPlugin {
	public static final class_2960 SANDWICH = class_2960.method_60655("arkias-sandwiches", "item/sandwich");
	/**
	 * Used both as the base model's sprite and as the fallback sprite of every variant.
	 */
	public static final class_4730 SANDWICH_SPRITE_ID = new class_4730(class_1059.field_5275, SANDWICH);

	@Override
	public void onInitializeModelLoader(Context pluginContext) {
		// Modify the sandwich model
		pluginContext.modifyModelOnLoad().register((unbakedModel, context) -> {
			// Only the sandwich item model is replaced, and every other model passes through
			// unchanged.
			if (SANDWICH.equals(context.resourceId())) {
				return new SandwichModel(new SandwichVariantUnbakedModel(SANDWICH_SPRITE_ID));
			}

			return unbakedModel;
		});

		// Register dynamic models for each of the sandwich variants
		pluginContext.resolveModel().register(context -> {
			if (context.id().method_12832().startsWith("item/sandwich_variant_")) {
				// Reverses the encoding from getBreadIdentifiers: it strips the prefix, then turns
				// the five-underscore separator back into a colon, so
				// item/sandwich_variant_example_____loaf looks up example:loaf in the item
				// registry.
				class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(context.id().method_12832().substring("item/sandwich_variant_".length()).replace("_____", ":")));
				// The item is captured now, but its image is only fetched when the supplier is
				// called.
				return new SandwichVariantUnbakedModel(() -> ArkiasSandwichesClient.COLOR_COLLECTOR.getImage(item), SANDWICH_SPRITE_ID);
			}

			// Returning null leaves the id to other resolvers.
			return null;
		});

		// Add the sandwich variant models
		pluginContext.addModels(getBreadIdentifiers());
	}

	/**
	 * Every registry item whose default stack passes isValidBread yields
	 * arkias-sandwiches:item/sandwich_variant_<namespace>_____<path>. The colon is replaced
	 * because an identifier path cannot contain one. The same list feeds addModels here and the
	 * overrides in SandwichModel.
	 */
	@NotNull
	public static List<class_2960> getBreadIdentifiers() {
		return class_7923.field_41178.method_10220()
				.map(class_1799::new)
				.filter(SandwichStationBlockEntity::isValidBread)
				.map(stack -> class_2960.method_60655("arkias-sandwiches",
						"item/sandwich_variant_" + class_7923.field_41178.method_10221(stack.method_7909()).toString().replace(":", "_____")
				)).toList();
	}
}
