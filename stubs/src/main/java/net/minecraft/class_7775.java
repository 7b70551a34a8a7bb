// Stand-in for Minecraft's Baker (class_7775): loads and bakes other models by id while a model bakes.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_7775 {
	@Nullable
	class_1087 method_45873(class_2960 id, class_3665 settings);
}
