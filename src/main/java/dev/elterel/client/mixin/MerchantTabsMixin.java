/*
 * Adds two tabs above the merchant screen. init creates both tabs hidden, and before the contents
 * are drawn each frame they are shown only when three things hold: the trader level is at least 4,
 * ShepherdBackpacks.hasSale finds a bag in the offers, and the client can send OpenUpgrade. The
 * trade tab marks the current page and is inactive. The upgrade tab sends OpenUpgrade with this
 * menu's container id.
 */
package dev.elterel.client.mixin;

import dev.elterel.OpenUpgrade;
import dev.elterel.ShepherdBackpacks;
import dev.elterel.client.BagButton;
import dev.elterel.platform.ClientHooks;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds trade and upgrade tabs to the merchant screen of traders that sell bags. */
@Mixin(MerchantScreen.class)
public abstract class MerchantTabsMixin extends AbstractContainerScreen<MerchantMenu> {
    @Unique
    private BagButton elterel$trade;

    @Unique
    private BagButton elterel$upgrade;

    protected MerchantTabsMixin(MerchantMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void tabs(CallbackInfo ci) {
        // The tabs sit 23 pixels above the image. The trade tab's action is empty because it stays
        // inactive.
        elterel$trade = addRenderableWidget(
                new BagButton(leftPos, topPos - 23, 92, 20, Component.translatable("elterel.trade"), () -> {}));
        elterel$trade.active = false;
        elterel$upgrade = addRenderableWidget(new BagButton(
                leftPos + 96,
                topPos - 23,
                180,
                20,
                Component.translatable("elterel.upgrade_tab"),
                () -> ClientHooks.ClientPlayNetworking.send(new OpenUpgrade(menu.containerId))));
        // Both tabs start hidden, and eligibleTabs decides before they are first drawn.
        elterel$trade.visible = elterel$upgrade.visible = false;
    }

    @Inject(method = "extractContents", at = @At("HEAD"))
    private void eligibleTabs(GuiGraphicsExtractor g, int mx, int my, float delta, CallbackInfo ci) {
        // Guards against this hook running before init has created the tabs.
        if (elterel$trade != null) {
            // Both tabs share one result, so they always show or hide together.
            elterel$trade.visible = elterel$upgrade.visible =
                    menu.getTraderLevel() >= 4
                            && ShepherdBackpacks.hasSale(menu.getOffers())
                            && ClientHooks.ClientPlayNetworking.canSend(OpenUpgrade.TYPE);
        }
    }
}
