// Stand-in for Minecraft's BlockHitResult (class_3965), just the block and the face hit, so the mod runs without the game.
package net.minecraft;

public class class_3965 {
	private final class_2338 field_17589;
	private final class_2350 field_17588;

	/** Host glue: the game's constructor also takes the exact hit point, which nothing here reads. */
	public class_3965(class_2338 blockPos, class_2350 side) {
		this.field_17589 = blockPos;
		this.field_17588 = side;
	}

	public class_2338 method_17777() {
		return field_17589;
	}
}
