/*
 * Invoker mixin that exposes LivingEntityRenderer's addLayer, so a living-entity renderer cast to
 * this interface can be given an extra render layer.
 */
package dev.elterel.client.mixin;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LivingEntityRenderer.class)
public interface LivingLayersAccess {
    @Invoker("addLayer")
    boolean elterel$addLayer(RenderLayer<?, ?> layer);
}
