// Stand-in for Minecraft's BakedQuad (class_777): one quad's vertex data, colour index, face and sprite.
package net.minecraft;

public class class_777 {
	protected final int[] field_4175;
	protected final int field_4174;
	protected final class_2350 field_4173;
	protected final class_1058 field_4176;
	private final boolean field_22441;

	public class_777(int[] vertexData, int colorIndex, class_2350 face, class_1058 sprite, boolean shade) {
		this.field_4175 = vertexData;
		this.field_4174 = colorIndex;
		this.field_4173 = face;
		this.field_4176 = sprite;
		this.field_22441 = shade;
	}

	public int[] method_3357() {
		return field_4175;
	}

	public int method_3359() {
		return field_4174;
	}

	public class_2350 method_3358() {
		return field_4173;
	}

	public class_1058 method_35788() {
		return field_4176;
	}
}
