/*
 * Mixin accessor, loaded on the client only, that lets code cast a class_7764 instance to this
 * interface and read its image field through getImage().
 */
package com.ralvinix.arkias_sandwiches.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_7764;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_7764.class)
public interface SpriteContentsAccessor {
    @Accessor
    class_1011 getImage();
}
