/*
 * Client entry point. It wires the station screen, two network receivers that update the shared
 * ArkiasSandwiches.playerData, the sandwich color provider, a resource reload listener, a tick
 * counter, a tooltip hook, an emissive render material, per-bread model predicates and the model
 * loading plugin. The tooltip hook finds ingredient lines on sandwich tooltips and maps each
 * translation key back to an item. It then recolors that ingredient name, either with one fixed
 * color or with a color that cycles as the tick counter advances.
 */
package com.ralvinix.arkias_sandwiches;

import com.ralvinix.arkias_sandwiches.gui.ScreenHandlerReg;
import com.ralvinix.arkias_sandwiches.gui.client.SandwichStationScreen;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.SandwichItem;
import com.ralvinix.arkias_sandwiches.item.color.Color;
import com.ralvinix.arkias_sandwiches.item.color.SandwichColorizer;
import com.ralvinix.arkias_sandwiches.model.SandwichModelLoader;
import com.ralvinix.arkias_sandwiches.networking.InitialSyncPayload;
import com.ralvinix.arkias_sandwiches.networking.SandwichEffectsLearnedPayload;
import com.ralvinix.arkias_sandwiches.resource.ColorCollector;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3545;
import net.minecraft.class_3929;
import net.minecraft.class_5250;
import net.minecraft.class_5272;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class ArkiasSandwichesClient implements ClientModInitializer {
    /**
     * Public so other client code can read what it collected; it is filled through the reload
     * listener registered below.
     */
    public static final ColorCollector COLOR_COLLECTOR = new ColorCollector();
    /**
     * Incremented once at the start of every client tick and read by the tooltip animation to
     * choose the current frame.
     */
    private static final AtomicInteger tickCounter = new AtomicInteger(0);

    @Override
    public void onInitializeClient() {
        class_3929.method_17542(ScreenHandlerReg.SANDWICH_STATION_SCREEN_HANDLER, SandwichStationScreen::new);

        ClientPlayNetworking.registerGlobalReceiver(InitialSyncPayload.ID, (payload, context) -> {
            // Replaces the whole client copy with the server's copy rather than merging the two.
            ArkiasSandwiches.playerData = payload.data();
        });

        ClientPlayNetworking.registerGlobalReceiver(SandwichEffectsLearnedPayload.ID, (payload, context) -> {
            // Adds to the existing set, so pairs learned after the initial sync are kept.
            ArkiasSandwiches.playerData.getKnownPairs().add(payload.knownPair());
        });

        ColorProviderRegistry.ITEM.register(new SandwichColorizer(), ItemReg.Sandwich);
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(COLOR_COLLECTOR);
        ClientTickEvents.START_CLIENT_TICK.register(e -> tickCounter.incrementAndGet());

        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // Tooltips for items other than sandwiches are left untouched.
            if (!(stack.method_7909() instanceof SandwichItem)) return;
            for (class_2561 line : lines) {
                // A line only matches if it uses the contained-food key with exactly one argument;
                // that argument holds the ingredient's name.
                if ((line.method_10851() instanceof class_2588 translatableTextContent)
                        && translatableTextContent.method_11022().equals("arkia.sandwich.contained_food.item")
                        && translatableTextContent.method_11023().length == 1) {
                    // The argument must be mutable, because its style is changed in place below,
                    // and it must itself be translatable so its key can identify the item.
                    if ((translatableTextContent.method_11023()[0] instanceof class_5250 mutableArg)
                            && (mutableArg.method_10851() instanceof class_2588 translatableArg)) {
                        String ingredientName = translatableArg.method_11022();
                        Optional<class_1792> item = getItemForTranslationKey(ingredientName);
                        item.ifPresent(item1 -> {
                            if (!ArkiasSandwiches.config.sandwichConfigs().colorsConfig().animateColors()) {
                                Optional<Color> color = SandwichColorizer.getColorOfItem(item1);
                                color.ifPresent(color1 -> mutableArg.method_27696(styleWithColor(color1)));
                            } else {
                                Optional<List<Color>> colors = SandwichColorizer.getColorsOfItem(item1);
                                colors.ifPresent(colorList -> {
                                    // Cycle forward through the colors, then back again
                                    int frame = tickCounter.get() % (colorList.size() * 2);
                                    if (frame >= colorList.size()) {
                                        frame -= ((frame - colorList.size()) * 2 + 1);
                                    }
                                    // Setting the style mutates the argument object inside the
                                    // tooltip line, so the recolor shows without rebuilding the
                                    // line.
                                    mutableArg.method_27696(styleWithColor(colorList.get(frame)));
                                });
                            }
                        });
                    }
                }
            }
        });

        // Deferred to the render thread. The material is emissive, skips diffuse shading and has
        // ambient occlusion off, and it is registered under the sandwich model loader's id.
        RenderSystem.recordRenderCall(() -> {
            Renderer renderer = RendererAccess.INSTANCE.getRenderer();
            RenderMaterial material = renderer.materialFinder().emissive(true).disableDiffuse(true).ambientOcclusion(TriState.FALSE).find();
            renderer.registerMaterial(SandwichModelLoader.SANDWICH, material);
        });

        SandwichModelLoader.getBreadIdentifiers().forEach((id) -> {
            // Turns a model path back into an item id. For example,
            // "item/sandwich_variant_minecraft_____bread" loses its prefix and becomes
            // "minecraft:bread".
            String breadId = id.method_12832().substring("item/sandwich_variant_".length()).replace("_____", ":");
            // The bread item is looked up once per identifier, not on every predicate call.
            class_1792 breadCheck = class_7923.field_41178.method_10223(class_2960.method_60654(breadId));
            class_5272.method_27879(ItemReg.Sandwich, id, (stack, world, entity, seed) -> {
                class_1792 item = SandwichItem.getBread(stack).method_7909();
                // When the bread slot holds another sandwich, its bread is checked instead; this
                // unwraps only one level of nesting.
                if (item.equals(ItemReg.Sandwich)) {
                    item = SandwichItem.getBread(SandwichItem.getBread(stack)).method_7909();
                }
                // Returns 1 only for the predicate whose bread matches, so the model can pick the
                // variant for this bread.
                return item.equals(breadCheck) ? 1f : 0f;
            });
        });

        ModelLoadingPlugin.register(new SandwichModelLoader());
    }

    private class_2583 styleWithColor(Color color) {
        return class_2583.field_24360.method_36139(color.rgb());
    }

    private Optional<class_1792> getItemForTranslationKey(String translationKey) {
        // Scans every registered item on each call and keeps those whose method_7848 text is
        // translatable with a key equal to the given one. It returns the first match, or empty if
        // none matches.
        return class_7923.field_41178.method_10220().map((item) -> new class_3545<class_1792, class_2561>(item, item.method_7848()))
                .filter((t) -> t.method_15441().method_10851() instanceof class_2588)
                .map((t) -> new class_3545<class_1792, String>(t.method_15442(), ((class_2588) t.method_15441().method_10851()).method_11022()))
                .filter((t) -> t.method_15441().equals(translationKey))
                .map(class_3545::method_15442)
                .findFirst();
    }
}
