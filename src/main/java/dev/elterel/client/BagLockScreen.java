/*
 * Shows a password prompt for a locked BagLockMenu. Pressing unlock sends the typed value as a
 * BagFeaturePackets.Action for this container. An outcome is stored by received or by the local
 * length check as a key suffix and drawn in red under the field.
 */
package dev.elterel.client;

import dev.elterel.BagFeaturePackets;
import dev.elterel.BagLockMenu;
import dev.elterel.platform.ClientHooks;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class BagLockScreen extends AbstractContainerScreen<BagLockMenu> {
    private EditBox password;
    /**
     * Key suffix under elterel.; empty means no message is drawn.
     */
    private String result = "";

    public BagLockScreen(BagLockMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, 300, 170);
    }

    public void received(String result) {
        this.result = result;
    }

    @Override
    protected void init() {
        super.init();
        password = addRenderableWidget(new EditBox(font, leftPos + 18, topPos + 76, 264, 20,
                Component.translatable("elterel.feature_password")));
        password.setMaxLength(64);
        password.setHint(Component.translatable("elterel.feature_password"));
        BagFeatureScreen.mask(password);
        setInitialFocus(password);
        addRenderableWidget(new BagButton(leftPos + 18, topPos + 124, 126, 20,
                Component.translatable("elterel.group_cancel"), this::onClose));
        addRenderableWidget(new BagButton(leftPos + 156, topPos + 124, 126, 20,
                Component.translatable("elterel.feature_unlock"), () -> {
                    String value = password.getValue();
                    // The field is cleared on every press, before the length check, so a rejected
                    // value is not kept either.
                    password.setValue("");
                    // Values shorter than 4 characters are not sent and only show the length
                    // message.
                    if (value.length() < 4) {
                        result = "feature_password_length";
                        return;
                    }
                    ClientHooks.ClientPlayNetworking.send(new BagFeaturePackets.Action(
                            menu.containerId, 0, 7, 0, 0, value));
                }));
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float delta) {
        g.fill(0, 0, width, height, 0xcf090807);
        BagScreen.frame(g, leftPos, topPos, imageWidth, imageHeight);
        g.item(new ItemStack(Items.TRIPWIRE_HOOK), leftPos + 18, topPos + 20);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor g, int mx, int my) {
        // These coordinates are relative to leftPos and topPos, as AbstractContainerScreen draws
        // labels in a frame offset to the panel.
        g.text(font, title, 42, 24, 0xffe6d8bf, false);
        g.text(font, Component.translatable("elterel.feature_locked_hint"), 18, 53,
                0xffad9c81, false);
        if (!result.isEmpty()) {
            // The message is cut to 264 pixels, the width of the password field.
            g.text(font, font.plainSubstrByWidth(
                    Component.translatable("elterel." + result).getString(), 264),
                    18, 105, 0xffffb7a3, false);
        }
    }
}
