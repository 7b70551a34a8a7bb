// Stand-in for Minecraft's Random (class_5819), so the mod runs without the game.
package net.minecraft;

public interface class_5819 {
	static class_5819 method_43047() {
		return method_43049(System.nanoTime());
	}

	static class_5819 method_43049(long seed) {
		java.util.Random random = new java.util.Random(seed);
		return new class_5819() {
			@Override
			public void method_43052(long newSeed) {
				random.setSeed(newSeed);
			}

			@Override
			public float method_43057() {
				return random.nextFloat();
			}
		};
	}

	void method_43052(long seed);

	float method_43057();
}
