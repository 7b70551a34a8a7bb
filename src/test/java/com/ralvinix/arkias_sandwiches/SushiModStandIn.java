// A test-only mod with the id sushimod: it registers two of the items the tag compat lists for that id.
package com.ralvinix.arkias_sandwiches;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class SushiModStandIn implements ModInitializer {
	@Override
	public void onInitialize() {
		// Items with default settings; only their ids under sushimod matter here.
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("sushimod", "cucumber"), new class_1792(new class_1792.class_1793()));
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("sushimod", "nori"), new class_1792(new class_1792.class_1793()));
	}
}
