/*
 * Checks the sandwich's client side against known test textures. It covers the tints chosen from
 * ingredient colors, the tooltip colors that cycle with client ticks, the colors and bread image
 * collected on reload, and the baked models with their pixel mesh. Each test first calls
 * TestHost.client so the client has started. One test swaps the shared config and puts it back in
 * a finally block, so later tests see the original config.
 */
package com.ralvinix.arkias_sandwiches;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.arkias_sandwiches.config.Config;
import com.ralvinix.arkias_sandwiches.config.ColorsConfig;
import com.ralvinix.arkias_sandwiches.config.SandwichConfigs;
import com.ralvinix.arkias_sandwiches.component.SandwichContentsComponent;
import com.ralvinix.arkias_sandwiches.item.ItemReg;
import com.ralvinix.arkias_sandwiches.item.SandwichItem;
import com.ralvinix.arkias_sandwiches.item.color.Color;
import com.ralvinix.arkias_sandwiches.item.color.SandwichColorizer;
import com.ralvinix.arkias_sandwiches.model.SandwichModel;
import com.ralvinix.arkias_sandwiches.model.SandwichModelLoader;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.impl.renderer.StandInRenderer;
import net.minecraft.class_1011;
import net.minecraft.class_1087;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2350;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;

/** Sandwich tints, color collection and sandwich models on the client, with the test textures under src/test/resources/assets/minecraft/textures/item. */
class ClientTest {
	/**
	 * These are the exact colors the test textures are expected to produce, first and last for the
	 * apple and the only color for the other ingredient.
	 */
	private static final Color RED = new Color(200, 30, 30), GREEN = new Color(40, 120, 40), BEEF = new Color(120, 70, 40);

	private static int tint(class_1799 stack, int index) {
		return ColorProviderRegistry.ITEM.get(ItemReg.Sandwich).getColor(stack, index);
	}

	/**
	 * Finds the tooltip line whose translation key is the contained-food line. It reads the color
	 * from the style of that line's first argument, which is the ingredient name.
	 */
	private static int ingredientColor(class_1799 sandwich) {
		return sandwich.method_7950(class_1792.class_9635.field_51353, null, class_1836.field_41070).stream()
				.filter(line -> line.method_10851() instanceof class_2588 t && t.method_11022().equals("arkia.sandwich.contained_food.item"))
				.map(line -> ((class_5250) ((class_2588) line.method_10851()).method_11023()[0]).method_10866().method_10973().method_27716())
				.findFirst().orElseThrow();
	}

	@Test
	void tintsComeFromTheTopIngredientsWithTheirFallbacks() {
		TestHost.client();
		class_1799 sandwich = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8279, class_1802.field_8176, class_1802.field_8279);
		// With three ingredients, tints 1, 2 and 3 follow them in order: apple gives RED, the
		// middle one gives BEEF, apple gives RED again. Index 0 stays opaque white.
		assertEquals(List.of(RED.rgb(), BEEF.rgb(), RED.rgb(), 0xFFFFFFFF), List.of(tint(sandwich, 1), tint(sandwich, 2), tint(sandwich, 3), tint(sandwich, 0)));
		// This value matches the first configured color, whose red channel ConfigTest finds as
		// 233.
		assertEquals(new Color(233, 201, 68).rgb(), tint(TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8463), 2));
		class_1799 unknown = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8680);
		// An item with no collected colors falls back to the three default colors, one for each
		// tint index.
		assertEquals(List.of(Color.default1.rgb(), Color.default2.rgb(), Color.default3.rgb()), List.of(tint(unknown, 1), tint(unknown, 2), tint(unknown, 3)));
	}

	@Test
	void tooltipColoursCycleForwardThenBackWithTheTicks() throws Exception {
		class_310 client = TestHost.client();
		class_1799 sandwich = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8279);
		List<Color> colors = SandwichColorizer.getColorsOfItem(class_1802.field_8279).orElseThrow();
		Field field = ArkiasSandwichesClient.class.getDeclaredField("tickCounter");
		field.setAccessible(true);
		AtomicInteger ticks = (AtomicInteger) field.get(null);
		// Worked example: with 33 colors the counter starts at 31. The next tick shows color 32,
		// the last. The tick after that still shows the last color, because the cycle turns there,
		// and the third tick goes back to color 31.
		ticks.set(colors.size() - 2);
		client.method_1574();
		assertEquals(colors.getLast().rgb() & 0xFFFFFF, ingredientColor(sandwich));
		client.method_1574();
		assertEquals(colors.getLast().rgb() & 0xFFFFFF, ingredientColor(sandwich));
		client.method_1574();
		assertEquals(colors.get(colors.size() - 2).rgb() & 0xFFFFFF, ingredientColor(sandwich));
		Config saved = ArkiasSandwiches.config;
		SandwichConfigs sandwiches = saved.sandwichConfigs();
		try {
			// Passing false to ColorsConfig stops the cycling, so the tooltip shows the apple's
			// first color, RED.
			ArkiasSandwiches.config = new Config(new SandwichConfigs(new ColorsConfig(sandwiches.colorsConfig().colors(), false), sandwiches.blacklisted(), false), saved.effectConfigs());
			assertEquals(RED.rgb() & 0xFFFFFF, ingredientColor(sandwich));
		} finally {
			ArkiasSandwiches.config = saved;
		}
	}

	@Test
	void aReloadCollectsIngredientColoursAndReshapesBread() {
		TestHost.client();
		List<Color> apple = ArkiasSandwichesClient.COLOR_COLLECTOR.getColors(class_1802.field_8279);
		// A reload is expected to collect 33 colors from the apple texture, ordered from RED to
		// GREEN.
		assertEquals(33, apple.size());
		assertEquals(RED, apple.getFirst());
		assertEquals(GREEN, apple.getLast());
		class_1011 bread = ArkiasSandwichesClient.COLOR_COLLECTOR.getImage(class_1802.field_8229);
		assertEquals(List.of(16, 16), List.of(bread.method_4307(), bread.method_4323()));
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				// Only pixels with x from 2 to 13 and with y from 4 to 11, or y equal to 14, keep
				// any alpha after the bread is reshaped.
				boolean mask = x >= 2 && x <= 13 && (y >= 4 && y <= 11 || y == 14);
				assertEquals(mask, bread.method_4315(x, y) >>> 24 != 0, x + "," + y);
			}
		}
	}

	@Test
	void sandwichesRenderTheirBreadVariantAsAPixelMesh() {
		class_310 client = TestHost.client();
		assertInstanceOf(SandwichModel.class, client.modelLoader().method_4726(SandwichModelLoader.SANDWICH));
		Map<class_2960, class_1087> baked = client.modelLoader().method_4734();
		assertTrue(baked.keySet().containsAll(SandwichModelLoader.getBreadIdentifiers()));
		// Bread variant ids are built from the bread's namespace and path, joined by "_____".
		class_1087 breadVariant = baked.get(class_2960.method_60655("arkias-sandwiches", "item/sandwich_variant_minecraft_____bread"));
		class_1799 sandwich = TestHost.sandwich(class_1802.field_8229, null, class_1802.field_8279);
		class_1087 model = client.method_1480().method_4019(sandwich, client.field_1687, client.field_1724, 0);
		assertSame(breadVariant, model);
		class_1799 onCookie = TestHost.sandwich(class_1802.field_8423, null, class_1802.field_8279);
		// A sandwich used as the bread is modelled by its own bread, here the cookie, not by a
		// sandwich variant.
		class_1799 onSandwich = ((SandwichItem) ItemReg.Sandwich).with(new SandwichContentsComponent(List.of(new class_1799(class_1802.field_8279)), onCookie, Optional.empty()));
		assertSame(baked.get(class_2960.method_60655("arkias-sandwiches", "item/sandwich_variant_minecraft_____cookie")), client.method_1480().method_4019(onSandwich, null, null, 0));
		StandInRenderer.Context context = new StandInRenderer.Context();
		model.emitItemQuads(sandwich, class_5819::method_43047, context);
		Map<class_2350, Long> faces = context.quads().stream().collect(Collectors.groupingBy(StandInRenderer.Quad::face, Collectors.counting()));
		// The counts fit the reshaped bread's opaque area: 12 columns by 9 rows give 108 north and
		// 108 south faces. There is one east and one west edge per row, so 9 each. Each column has
		// two separate runs, rows 4-11 and row 14, which gives 24 up and 24 down faces.
		assertEquals(Map.of(class_2350.field_11043, 108L, class_2350.field_11035, 108L, class_2350.field_11034, 9L, class_2350.field_11039, 9L,
				class_2350.field_11036, 24L, class_2350.field_11033, 24L), faces);
		// Every quad uses the single full-mask sprite; the tint indices 0-3 below supply the
		// color.
		assertTrue(context.quads().stream().allMatch(q -> q.sprite().method_45851().method_45816().equals(class_2960.method_60655("arkias-sandwiches", "item/mask_full"))));
		assertEquals(List.of(0, 1, 2, 3), context.quads().stream().map(StandInRenderer.Quad::colorIndex).distinct().sorted().toList());
		assertTrue(((StandInRenderer.Material) RendererAccess.INSTANCE.getRenderer().materialById(SandwichModelLoader.SANDWICH)).emissive());
	}
}
