// Game stand-in.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState {
    public boolean isInvisible;
    public boolean isSpectator;
}
