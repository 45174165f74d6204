// Game stand-in.
package net.minecraft.client.renderer.entity.player;

public abstract class AvatarRenderer<T> extends net.minecraft.client.renderer.entity.LivingEntityRenderer<T, net.minecraft.client.renderer.entity.state.AvatarRenderState, net.minecraft.client.model.player.PlayerModel> {}
