/*
 * Mixin accessor interface that exposes the ID_MAPPER static field of SpecialModelRenderers, which
 * maps identifiers to special model codecs.
 */
package dev.elterel.client.mixin;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(SpecialModelRenderers.class)
public interface SpecialModelAccess {
    @Accessor("ID_MAPPER")
    static ExtraCodecs.LateBoundIdMapper<
                    Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>>
            elterel$models() {
        // The body stands only until Mixin supplies the real accessor, which replaces it.
        throw new AssertionError();
    }
}
