// Game stand-in.
package net.minecraft.client.model.geom;

public class ModelPart {
    /**
     * Leaves the pose stack unchanged; the game applies the part's offset and rotation.
     */
    public void translateAndRotate(com.mojang.blaze3d.vertex.PoseStack poses) {}
}
