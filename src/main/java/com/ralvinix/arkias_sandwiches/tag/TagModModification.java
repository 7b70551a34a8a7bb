/*
 * Pairs one mod id with the item names it contributes to tags, and appends those items to a tag's
 * content list only when that mod is loaded and only for modifications whose tagId equals the tag
 * asked for.
 */
package com.ralvinix.arkias_sandwiches.tag;

import com.ralvinix.arkias_sandwiches.ArkiasSandwiches;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public record TagModModification(String modid, List<TagModification> modifications) {
	public void modifyIfPresent(class_2960 tag, List<class_6880<class_1792>> contents,
			class_5455 registryManager) {
		if (ResourceConditions.anyModsLoaded(modid).test(registryManager)) {
			modifications.stream().filter(t -> t.tagId.equals(tag)).forEach(t -> t.apply(modid, contents));
		}
	}

	public static record TagModification(class_2960 tagId, List<String> itemIds) {
		public void apply(String modid, List<class_6880<class_1792>> contents) {
			for (String id : itemIds) {
				// Each name is looked up under this mod id, the pair the warning prints as
				// modid:id, e.g. charm:mixed_stew; a missing item is logged and skipped instead of
				// stopping the rest.
				Optional<class_6880.class_6883<class_1792>> item = class_7923.field_41178.method_55841(class_2960.method_60655(modid, id));
				item.ifPresentOrElse(contents::add,
						() -> ArkiasSandwiches.LOGGER.warn("Failed tag compat for {}:{}", modid, id));
			}
		}
	}
}
