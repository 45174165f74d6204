// Game stand-in.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.Identifier;

/** Nothing is rendered: the textures submitted are kept, in order, for a run or a test to read. */
public class SubmitNodeCollector {
    public final List<Identifier> submitted = new ArrayList<>();

    public void submitModel(PoseStack poses, Identifier texture, int light, int overlay) { submitted.add(texture); }
}
