// Game stand-in.
package net.minecraft.client.renderer.block.model;

import org.joml.*;

public record ItemTransform(Vector3fc rotation, Vector3fc translation, Vector3fc scale) {
    public static final ItemTransform NO_TRANSFORM =
            new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));
}
