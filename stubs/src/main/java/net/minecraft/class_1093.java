// Stand-in for Minecraft's BasicBakedModel (class_1093): baked quads, unculled and per cull face.
package net.minecraft;

import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public record class_1093(List<class_777> quads, Map<class_2350, List<class_777>> faceQuads, boolean method_4708, boolean method_24304,
						 boolean method_4712, class_1058 method_4711, class_809 method_4709, class_806 method_4710) implements class_1087 {
	@Override
	public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) {
		return face == null ? quads : faceQuads.getOrDefault(face, List.of());
	}

	@Override
	public boolean method_4713() {
		return false;
	}
}
