/*
 * Draws a worn bag on every avatar using two hooks that share state through the render state. At
 * the end of the AvatarRenderer constructor, a render layer is added through LivingLayersAccess.
 * extractRenderState stores the bag color in the state, cast to BackpackState, and the layer's
 * submit reads that color back. The color is null for an avatar that isn't a Player, and in that
 * case the layer draws nothing.
 */
package dev.elterel.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.elterel.BagEquipment;
import dev.elterel.client.BackpackState;
import dev.elterel.client.BagRenderer;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a render layer that draws the worn bag on avatars, using the bag color captured in
 * extractRenderState.
 */
@Mixin(AvatarRenderer.class)
public abstract class AvatarBackpackMixin {
    /**
     * Runs after the constructor has finished, so the renderer and its parent model exist when the
     * layer is attached.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void addBag(EntityRendererProvider.Context context, boolean slim, CallbackInfo ci) {
        // The mixin class is not typed as AvatarRenderer when compiled, so the cast goes through
        // Object.
        var self = (AvatarRenderer<?>) (Object) this;
        ((LivingLayersAccess) self).elterel$addLayer(
                new RenderLayer<AvatarRenderState, PlayerModel>(self) {
                    @Override
                    public void submit(
                            PoseStack poses,
                            SubmitNodeCollector collector,
                            int light,
                            AvatarRenderState state,
                            float angleY,
                            float angleX) {
                        String color = ((BackpackState) state).elterel$color();
                        // Skips drawing when there is no bag color, or when the avatar is
                        // invisible or a spectator.
                        if (color == null || state.isInvisible || state.isSpectator) return;
                        // The push here and the pop after drawing keep the body transform from
                        // leaking into later layers.
                        poses.pushPose();
                        // Applies the body part's current translation and rotation, so the bag
                        // follows the torso's pose.
                        getParentModel().body.translateAndRotate(poses);
                        // The overlay coordinates come from the state, so the bag gets the same
                        // hurt tint as the body.
                        BagRenderer.worn(
                                color,
                                poses,
                                collector,
                                light,
                                LivingEntityRenderer.getOverlayCoords(state, 0f));
                        poses.popPose();
                    }
                });
    }

    /** Captures the worn bag's color for the render layer. */
    @Inject(
            method =
                    "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V",
            at = @At("TAIL"))
    private void bagState(Avatar entity, AvatarRenderState state, float delta, CallbackInfo ci) {
        ((BackpackState) state).elterel$color(
                entity instanceof Player player ? BagEquipment.color(player) : null);
    }
}
