/*
 * Once SpecialModelRenderers.bootstrap has run, puts the bag's unbaked special-model codec, under
 * the mod's bag id, into the map that SpecialModelAccess exposes. Injecting at TAIL adds it after
 * the game's own entries.
 */
package dev.elterel.client.mixin;

import dev.elterel.ShepherdBackpacks;
import dev.elterel.client.BagRenderer;

import net.minecraft.client.renderer.special.SpecialModelRenderers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpecialModelRenderers.class)
public abstract class SpecialModelsMixin {
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void bag(CallbackInfo ci) {
        SpecialModelAccess.elterel$models().put(ShepherdBackpacks.id("bag"), BagRenderer.Unbaked.CODEC);
    }
}
