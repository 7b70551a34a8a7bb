// Stand-in for Minecraft's JsonUnbakedModel (class_793): a model read from models/*.json (parent, textures, display, lighting).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps a model's parent, textures and raw JSON for display and lighting, but unlike the game's
 * JsonUnbakedModel it never reads "elements" or "overrides".
 */
public class class_793 implements class_1100 {
	private static final Logger field_4248 = LoggerFactory.getLogger("JsonUnbakedModel");
	private final class_2960 field_4247;
	private class_793 field_4253;
	private final Map<String, String> field_4251 = new HashMap<>();
	private final JsonObject json;

	private class_793(JsonObject json) {
		this.json = json;
		this.field_4247 = json.has("parent") ? class_2960.method_60654(json.get("parent").getAsString()) : null;
		if (json.has("textures")) {
			json.getAsJsonObject("textures").entrySet().forEach(e -> field_4251.put(e.getKey(), e.getValue().getAsString()));
		}
	}

	public static class_793 method_3430(String json) {
		return method_3437(new StringReader(json));
	}

	public static class_793 method_3437(Reader input) {
		return new class_793(JsonParser.parseReader(input).getAsJsonObject());
	}

	@Override
	public Collection<class_2960> method_4755() {
		return field_4247 == null ? List.of() : List.of(field_4247);
	}

	@Override
	public void method_45785(Function<class_2960, class_1100> modelLoader) {
		if (field_4247 != null && field_4253 == null) {
			if (modelLoader.apply(field_4247) instanceof class_793 parent) {
				field_4253 = parent;
			} else {
				field_4248.warn("Model parent {} is not a JSON model, using the missing model", field_4247);
				field_4253 = (class_793) modelLoader.apply(class_1088.field_5374);
			}
		}
	}

	public class_793 method_3431() {
		return field_4253 == null ? this : field_4253.method_3431();
	}

	public boolean method_3432(String name) {
		return !class_1047.method_4539().equals(method_24077(name).method_24147());
	}

	public class_4730 method_24077(String name) {
		for (int hop = 0; hop < 32; hop++) {
			String key = name.startsWith("#") ? name.substring(1) : name;
			String value = null;
			for (class_793 model = this; model != null && value == null; model = model.field_4253) {
				value = model.field_4251.get(key);
			}
			if (value == null) {
				break;
			}
			if (!value.startsWith("#")) {
				return new class_4730(class_1059.field_5275, class_2960.method_60654(value));
			}
			name = value;
		}
		return new class_4730(class_1059.field_5275, class_1047.method_4539());
	}

	public class_809 method_3443() {
		JsonObject display = field_4253 == null ? new JsonObject() : field_4253.method_3443().display.deepCopy();
		if (json.has("display")) {
			json.getAsJsonObject("display").entrySet().forEach(e -> display.add(e.getKey(), e.getValue()));
		}
		return new class_809(display);
	}

	/**
	 * Ignores baker and rotationContainer and always passes the empty override list. A model
	 * rooted at class_1088.field_5400 gets only a front and a back quad per layer, without the
	 * edge faces the game's generator adds. Any other model bakes with no quads.
	 */
	@Override
	public class_1087 method_4753(class_7775 baker, Function<class_4730, class_1058> textureGetter, class_3665 rotationContainer) {
		boolean generated = method_3431() == class_1088.field_5400;
		List<class_777> quads = new ArrayList<>();
		for (int layer = 0; generated && method_3432("layer" + layer); layer++) {
			class_1058 sprite = textureGetter.apply(method_24077("layer" + layer));
			quads.add(layerQuad(sprite, layer, true));
			quads.add(layerQuad(sprite, layer, false));
		}
		class_1058 particle = textureGetter.apply(method_24077(generated && !method_3432("particle") ? "layer0" : "particle"));
		return new class_1093(List.copyOf(quads), Map.of(), inherited("ambientocclusion", "true").equals("true"),
				!inherited("gui_light", "side").equals("front"), !generated, particle, method_3443(), class_806.field_4292);
	}

	private String inherited(String key, String fallback) {
		return json.has(key) ? json.get(key).getAsString() : field_4253 == null ? fallback : field_4253.inherited(key, fallback);
	}

	private static class_777 layerQuad(class_1058 sprite, int layer, boolean front) {
		int[] data = new int[32];
		for (int i = 0; i < 4; i++) {
			float x = (i < 2) == front ? 0 : 1, y = i == 0 || i == 3 ? 1 : 0;
			data[i * 8] = Float.floatToRawIntBits(x);
			data[i * 8 + 1] = Float.floatToRawIntBits(y);
			data[i * 8 + 2] = Float.floatToRawIntBits(front ? 8.5f / 16 : 7.5f / 16);
			data[i * 8 + 3] = -1;
			data[i * 8 + 4] = Float.floatToRawIntBits(x);
			data[i * 8 + 5] = Float.floatToRawIntBits(1 - y);
		}
		return new class_777(data, layer, front ? class_2350.field_11035 : class_2350.field_11043, sprite, true);
	}
}
