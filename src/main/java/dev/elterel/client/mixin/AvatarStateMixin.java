/*
 * Adds a string field, with a getter and setter, to AvatarRenderState so that it implements
 * BackpackState. @Unique keeps the field apart from same-named fields of other mixins.
 */
package dev.elterel.client.mixin;

import dev.elterel.client.BackpackState;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AvatarRenderState.class)
public abstract class AvatarStateMixin implements BackpackState {
    @Unique private String elterel$color;

    @Override
    public String elterel$color() { return elterel$color; }

    @Override
    public void elterel$color(String color) { elterel$color = color; }
}
