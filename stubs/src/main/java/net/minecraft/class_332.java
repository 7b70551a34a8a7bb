// Stand-in for Minecraft's DrawContext (class_332): records what is drawn, draws no pixels, so the mod runs without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	/** Host glue: one texture draw as given. */
	public record TextureDraw(class_2960 texture, int x, int y, int u, int v, int width, int height) {}

	/** Host glue: every texture draw, in order. */
	public final List<TextureDraw> textures = new ArrayList<>();

	public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
		textures.add(new TextureDraw(texture, x, y, u, v, width, height));
	}
}
