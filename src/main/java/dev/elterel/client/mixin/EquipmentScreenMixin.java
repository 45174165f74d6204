/*
 * Adds bag controls to the survival inventory screen. init places an open button and a calibrate
 * button to the right of the panel. It skips both for players with infinite materials, and then
 * the fields stay null. Every frame, extractBackground moves the buttons to the left side if they
 * would run off the screen. It then draws the equipment slot frame at image position 77,44, with a
 * placeholder icon when no equipment slot holds an item. extractRenderState shows a tooltip when
 * the mouse is over that slot while it is empty.
 */
package dev.elterel.client.mixin;

import dev.elterel.EquipmentInventory;
import dev.elterel.calibration.CalibrationControls;
import dev.elterel.client.BackpackClient;
import dev.elterel.client.BagButton;
import dev.elterel.client.BagTuningScreen;
import dev.elterel.client.ClientPlatform;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class EquipmentScreenMixin extends AbstractContainerScreen<InventoryMenu> {
    @Unique private BagButton elterel$open;
    @Unique private BagButton elterel$tune;

    protected EquipmentScreenMixin(InventoryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void controls(CallbackInfo ci) {
        // The early return leaves both button fields null, which slotFrame checks before moving
        // them.
        if (minecraft.player.hasInfiniteMaterials()) return;
        elterel$open = addRenderableWidget(
                new BagButton(
                        leftPos + imageWidth + 4,
                        topPos + 44,
                        62,
                        19,
                        Component.translatable("elterel.open"),
                        BackpackClient::open));
        elterel$tune = addRenderableWidget(
                new BagButton(
                        leftPos + imageWidth + 4,
                        topPos + 67,
                        62,
                        19,
                        Component.translatable("elterel.calibrate"),
                        () -> ClientPlatform.setScreen(
                                minecraft, new BagTuningScreen((InventoryScreen) (Object) this))));
        // The calibrate button is created in every case but shown only when calibration controls
        // are enabled for "elterel".
        elterel$tune.visible = CalibrationControls.enabled("elterel");
    }

    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void slotFrame(GuiGraphicsExtractor g, int mx, int my, float delta, CallbackInfo ci) {
        // The two fields are set together in init, so a null check on one covers both.
        if (elterel$open != null) {
            int bx = leftPos + imageWidth + 4;
            // Example: with leftPos 100, imageWidth 176 and width 320, bx is 280. Since 342 is
            // more than 320, bx becomes max(2, 34), which is 34. The 66 is the button width of 62
            // plus a gap of 4.
            if (bx + 62 > width) bx = Math.max(2, leftPos - 66);
            elterel$open.setX(bx);
            elterel$tune.setX(bx);
        }
        int x = leftPos + 77;
        int y = topPos + 44;
        g.fill(x - 1, y - 1, x + 17, y + 17, 0xFF37302A);
        g.fill(x, y, x + 16, y + 16, 0xFF8B8174);
        // The placeholder is drawn only when every equipment slot is empty. Any item in one of
        // them hides it.
        if (menu.slots.stream()
                .filter(slot -> slot.container instanceof EquipmentInventory)
                .noneMatch(Slot::hasItem)) {
            g.fill(x + 4, y + 3, x + 12, y + 13, 0xFF594C3D);
            g.fill(x + 6, y + 1, x + 10, y + 3, 0xFF594C3D);
            g.fill(x + 5, y + 8, x + 11, y + 9, 0xFFB6A78C);
        }
        g.nextStratum();
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void slotHint(GuiGraphicsExtractor g, int mx, int my, float delta, CallbackInfo ci) {
        int x = leftPos + 77;
        int y = topPos + 44;
        // Returns when the mouse is outside the 16 by 16 slot or any equipment slot holds an item,
        // so the hint shows only over the empty slot. The text wraps at 180 pixels.
        if (mx < x
                || mx >= x + 16
                || my < y
                || my >= y + 16
                || menu.slots.stream()
                        .filter(slot -> slot.container instanceof EquipmentInventory)
                        .anyMatch(Slot::hasItem)) return;
        g.setTooltipForNextFrame(
                font, font.split(Component.translatable("elterel.slot"), 180), mx, my);
    }
}
