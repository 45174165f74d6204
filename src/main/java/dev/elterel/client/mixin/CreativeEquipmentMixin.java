/*
 * In the creative inventory, moves each slot whose container is an EquipmentInventory to image
 * position 35,38 when selectTab wraps it. extractBackground then draws a frame at that same spot.
 * The frame is found by position, not by container, so any slot at 35,38 gets it.
 */
package dev.elterel.client.mixin;

import dev.elterel.EquipmentInventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeEquipmentMixin
        extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    /**
     * Exists only so the class compiles against its superclass.
     */
    protected CreativeEquipmentMixin(
            CreativeModeInventoryScreen.ItemPickerMenu menu,
            Inventory inventory,
            Component title) {
        super(menu, inventory, title);
    }

    @ModifyArgs(
            method = "selectTab",
            at =
                    @At(
                            value = "INVOKE",
                            target =
                                    "Lnet/minecraft/client/gui/screens/inventory/CreativeModeInventoryScreen$SlotWrapper;<init>(Lnet/minecraft/world/inventory/Slot;III)V"))
    private void equipmentPosition(Args args) {
        // Argument 0 is the wrapped slot, and arguments 2 and 3 are the x and y handed to
        // SlotWrapper.
        if (((Slot) args.get(0)).container instanceof EquipmentInventory) {
            args.set(2, 35);
            args.set(3, 38);
        }
    }

    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void creativeFrame(
            GuiGraphicsExtractor g, int mx, int my, float delta, CallbackInfo ci) {
        for (var slot : menu.slots) {
            // Position is the only test. It must match the x and y set in equipmentPosition, or no
            // frame is drawn.
            if (slot.x != 35 || slot.y != 38) continue;
            int x = leftPos + 35;
            int y = topPos + 38;
            g.fill(x - 1, y - 1, x + 17, y + 17, 0xFF37302A);
            g.fill(x, y, x + 16, y + 16, 0xFF8B8174);
            g.nextStratum();
            // Returns after the first match, so the frame is drawn once even if several slots
            // share the position.
            return;
        }
    }
}
