// Game stand-in.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    /**
     * Empty here, whereas the game's PoseStack pushes a copy of the current pose.
     */
    public void pushPose() {}

    public void popPose() {}
}
