// Game stand-in.
package net.minecraft.client.renderer.entity;

public abstract class LivingEntityRenderer<T, S, M> {
    public static int getOverlayCoords(net.minecraft.client.renderer.entity.state.AvatarRenderState state, float white) {
        // Always 0 here; the game packs overlay coordinates from the state.
        return 0;
    }

    public abstract M getModel();
}
