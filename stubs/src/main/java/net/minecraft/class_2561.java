// Stand-in for Minecraft's Text (class_2561), so the mod runs without the game.
package net.minecraft;

import java.util.List;

public interface class_2561 {
	class_7417 method_10851();

	class_2583 method_10866();

	List<class_2561> method_10855();

	default String getString() {
		StringBuilder builder = new StringBuilder(method_10851().asString());
		method_10855().forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	/**
	 * Siblings are copied deeply here; Minecraft's copy shares them in a new list.
	 */
	default class_5250 method_27661() {
		class_5250 copy = class_5250.method_43477(method_10851()).method_10862(method_10866());
		method_10855().forEach(sibling -> copy.method_10852(sibling.method_27661()));
		return copy;
	}

	static class_5250 method_43470(String string) {
		return class_5250.method_43477(class_8828.method_54232(string));
	}

	static class_5250 method_43471(String key) {
		return class_5250.method_43477(new class_2588(key, null, new Object[0]));
	}

	static class_5250 method_43469(String key, Object... args) {
		return class_5250.method_43477(new class_2588(key, null, args));
	}

	static class_5250 method_43473() {
		return class_5250.method_43477(class_8828.field_46625);
	}
}
