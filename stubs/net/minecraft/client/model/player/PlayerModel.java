// Game stand-in.
package net.minecraft.client.model.player;

public class PlayerModel {
    public final net.minecraft.client.model.geom.ModelPart body = new net.minecraft.client.model.geom.ModelPart();
}
