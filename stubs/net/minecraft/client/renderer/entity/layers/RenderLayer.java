// Game stand-in.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public abstract class RenderLayer<S, M> {
    private final LivingEntityRenderer<?, S, M> parent;

    public RenderLayer(LivingEntityRenderer<?, S, M> parent) { this.parent = parent; }
    public M getParentModel() { return parent.getModel(); }

    public abstract void submit(PoseStack poses, SubmitNodeCollector collector, int light, S state, float angleY,
                                float angleX);
}
