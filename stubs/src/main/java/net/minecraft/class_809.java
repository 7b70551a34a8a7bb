// Stand-in for Minecraft's ModelTransformation (class_809): a model's display transforms, per display context.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_809 {
	public final JsonObject display;

	public class_809(JsonObject display) {
		this.display = display;
	}
}
