// Stand-in for Minecraft's ModelOverride (class_799): a model id used when every condition's predicate reaches its threshold.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public class class_799 {
	private final class_2960 field_4268;
	private final List<class_5826> field_4269;

	public class_799(class_2960 modelId, List<class_5826> conditions) {
		this.field_4268 = modelId;
		this.field_4269 = List.copyOf(conditions);
	}

	public class_2960 method_3472() {
		return field_4268;
	}

	public Stream<class_5826> method_33690() {
		return field_4269.stream();
	}

	public static class class_5826 {
		private final class_2960 field_28790;
		private final float field_28791;

		public class_5826(class_2960 type, float threshold) {
			this.field_28790 = type;
			this.field_28791 = threshold;
		}

		public class_2960 method_33692() {
			return field_28790;
		}

		public float method_33693() {
			return field_28791;
		}
	}
}
