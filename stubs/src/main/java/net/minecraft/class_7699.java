// Stand-in for Minecraft's FeatureSet (class_7699), only the empty set, so the mod runs without the game.
package net.minecraft;

public final class class_7699 {
	private static final class_7699 field_40173 = new class_7699();

	private class_7699() {
	}

	public static class_7699 method_45397() {
		return field_40173;
	}
}
