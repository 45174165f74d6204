/*
 * Changes how SpecialModelWrapper.update builds item render states, but only when the wrapped
 * renderer is a BagRenderer. One hook wraps the applyToLayer call, lets it run, and then replaces
 * the layer's item transform with the one BagTransforms gives for the display context. A second
 * hook runs when update returns. It marks the state animated and appends BagTransforms.revision to
 * the model identity. For GUI display while BagTuningScreen is open, it also appends the tuner's
 * preview view. Any change to these values gives a different identity, so states built before the
 * change don't match.
 */
package dev.elterel.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.elterel.client.BagRenderer;
import dev.elterel.client.BagTransforms;
import dev.elterel.client.BagTuningScreen;
import dev.elterel.client.ClientPlatform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.item.ModelRenderProperties;
import net.minecraft.client.renderer.item.SpecialModelWrapper;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Applies BagTransforms via the item model, so in-hand/dropped bags use the tuned transforms. */
@Mixin(SpecialModelWrapper.class)
public abstract class BackpackTransformMixin {
    /**
     * The wrapper's own renderer, which both hooks test to decide whether this is a bag.
     */
    @Shadow @Final private SpecialModelRenderer<?> specialRenderer;

    @WrapOperation(
            method = "update",
            at =
                    @At(
                            value = "INVOKE",
                            target =
                                    "Lnet/minecraft/client/renderer/item/ModelRenderProperties;applyToLayer(Lnet/minecraft/client/renderer/item/ItemStackRenderState$LayerRenderState;Lnet/minecraft/world/item/ItemDisplayContext;)V"))
    private void transform(
            ModelRenderProperties properties,
            ItemStackRenderState.LayerRenderState layer,
            ItemDisplayContext context,
            Operation<Void> original) {
        // The original call runs first so its properties are applied. The bag transform then
        // overwrites only the item transform.
        original.call(properties, layer, context);
        // The wrapper serves all special models; only bag renderers get the tuned transform.
        if (specialRenderer instanceof BagRenderer) {
            layer.setItemTransform(BagTransforms.itemTransform(context));
        }
    }

    /** Marks bag render states animated and ties their cache identity to the transform revision. */
    @Inject(method = "update", at = @At("RETURN"))
    private void revision(
            ItemStackRenderState output,
            ItemStack item,
            ItemModelResolver resolver,
            ItemDisplayContext display,
            ClientLevel level,
            ItemOwner owner,
            int seed,
            CallbackInfo ci) {
        if (specialRenderer instanceof BagRenderer) {
            output.setAnimated();
            // Example: when BagTransforms.revision changes after tuning, new states carry a
            // different identity element from the old ones, so a render keyed by the old identity
            // isn't reused.
            output.appendModelIdentityElement(BagTransforms.revision());
            // While the tuner is open, GUI bags also vary with its preview view.
            if (display == ItemDisplayContext.GUI
                    && ClientPlatform.screen(Minecraft.getInstance())
                            instanceof BagTuningScreen tuner) {
                // Only for GUI display, and only while the current screen is a BagTuningScreen. In
                // other display contexts the identity depends on the revision alone.
                output.appendModelIdentityElement(tuner.previewView());
            }
        }
    }
}
