// Stand-in for Minecraft's MutableText (class_5250), so the mod runs without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final class_7417 content;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;

	private class_5250(class_7417 content) {
		this.content = content;
	}

	public static class_5250 method_43477(class_7417 content) {
		return new class_5250(content);
	}

	@Override
	public class_7417 method_10851() {
		return content;
	}

	@Override
	public class_2583 method_10866() {
		return style;
	}

	@Override
	public List<class_2561> method_10855() {
		return siblings;
	}

	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}

	public class_5250 method_27693(String text) {
		return method_10852(class_2561.method_43470(text));
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27696(class_2583 styleOverride) {
		return method_10862(styleOverride.method_27702(style));
	}

	/**
	 * Gives the plain string; the game's text prints its content, siblings and style instead.
	 */
	@Override
	public String toString() {
		return getString();
	}
}
