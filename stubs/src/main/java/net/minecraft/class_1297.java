// Stand-in for Minecraft's Entity (class_1297), so the mod runs without the game.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
	private final class_1299<?> type;
	protected final class_5819 field_5974 = class_5819.method_43047();
	private class_1937 field_6002;
	protected UUID field_6021 = UUID.randomUUID();
	private double x;
	private double y;
	private double z;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.field_6002 = world;
	}

	public class_1937 method_37908() {
		return field_6002;
	}

	public MinecraftServer method_5682() {
		return field_6002.method_8503();
	}

	public UUID method_5667() {
		return field_6021;
	}

	public void method_5826(UUID uuid) {
		this.field_6021 = uuid;
	}

	public class_5819 method_59922() {
		return field_5974;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	/**
	 * This only stores the coordinates, while the game's Entity also updates its block position
	 * and bounding box.
	 */
	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
