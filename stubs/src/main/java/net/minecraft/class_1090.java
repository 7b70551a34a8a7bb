// Stand-in for Minecraft's BuiltinBakedModel (class_1090): a model with no quads of its own, drawn by code.
package net.minecraft;

import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_1090 implements class_1087 {
	private final class_809 field_5404;
	private final class_806 field_5405;
	private final class_1058 field_16594;
	private final boolean field_21862;

	public class_1090(class_809 transformation, class_806 itemPropertyOverrides, class_1058 sprite, boolean sideLit) {
		this.field_5404 = transformation;
		this.field_5405 = itemPropertyOverrides;
		this.field_16594 = sprite;
		this.field_21862 = sideLit;
	}

	@Override
	public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) {
		return List.of();
	}

	@Override
	public boolean method_4708() {
		return false;
	}

	@Override
	public boolean method_4712() {
		return true;
	}

	@Override
	public boolean method_24304() {
		return field_21862;
	}

	@Override
	public boolean method_4713() {
		return true;
	}

	@Override
	public class_1058 method_4711() {
		return field_16594;
	}

	@Override
	public class_809 method_4709() {
		return field_5404;
	}

	@Override
	public class_806 method_4710() {
		return field_5405;
	}
}
