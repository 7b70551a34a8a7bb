// Stand-in for Minecraft's ColorHelper (class_5253), so the mod runs without the game.
package net.minecraft;

public final class class_5253 {
	private class_5253() {
	}

	public static final class class_5254 {
		private class_5254() {
		}

		public static int method_27764(int alpha, int red, int green, int blue) {
			return alpha << 24 | red << 16 | green << 8 | blue;
		}
	}

	public static final class class_8045 {
		private class_8045() {
		}

		public static int method_48342(int abgr) {
			return abgr >>> 24;
		}

		public static int method_48347(int abgr) {
			return abgr >> 16 & 0xFF;
		}

		public static int method_48346(int abgr) {
			return abgr >> 8 & 0xFF;
		}

		public static int method_48345(int abgr) {
			return abgr & 0xFF;
		}

		public static int method_48344(int alpha, int blue, int green, int red) {
			return alpha << 24 | blue << 16 | green << 8 | red;
		}
	}
}
