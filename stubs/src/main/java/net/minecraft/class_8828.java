// Stand-in for Minecraft's PlainTextContent (class_8828), so the mod runs without the game.
package net.minecraft;

public interface class_8828 extends class_7417 {
	class_8828 field_46625 = new class_2585("");

	String comp_737();

	static class_8828 method_54232(String string) {
		return string.isEmpty() ? field_46625 : new class_2585(string);
	}

	@Override
	default String asString() {
		return comp_737();
	}

	record class_2585(String comp_737) implements class_8828 {
	}
}
