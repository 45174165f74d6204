// Game stand-in.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.*;

public interface SpecialModelRenderer<T> {
    void submit(T argument, ItemDisplayContext context, PoseStack poses, SubmitNodeCollector collector,
                int light, int overlay);

    T extractArgument(ItemStack stack);

    interface Unbaked<T> {
        SpecialModelRenderer<T> bake();

        MapCodec<? extends Unbaked<T>> type();
    }
}
