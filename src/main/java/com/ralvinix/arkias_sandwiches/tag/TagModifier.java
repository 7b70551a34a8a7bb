/*
 * Rewrites two entries of the given tag map, at the SWEET and SAVORY ids, with what
 * TagModifications.apply builds from each entry's current contents.
 */
package com.ralvinix.arkias_sandwiches.tag;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;

import net.minecraft.class_1792;
import net.minecraft.class_3505;
import net.minecraft.class_5455;

public class TagModifier {
	// Adds the compat items of loaded mods to the sweet and savory item tags
	public static void modifyItemTags(class_3505.class_6863<class_1792> registryTags, class_5455 registryManager) {
		// The map must already hold an entry for each id, because that entry is copied into an
		// ArrayList inside apply.
		registryTags.comp_329().put(
			ArkiasSandwiches.SWEET.comp_327(),
			TagModifications.apply(ArkiasSandwiches.SWEET.comp_327(), registryTags.comp_329().get(ArkiasSandwiches.SWEET.comp_327()), registryManager)
			);
		registryTags.comp_329().put(
			ArkiasSandwiches.SAVORY.comp_327(),
			TagModifications.apply(ArkiasSandwiches.SAVORY.comp_327(), registryTags.comp_329().get(ArkiasSandwiches.SAVORY.comp_327()), registryManager)
			);
	}
}
