/*
 * Binds each bag menu type to its screen on client start and routes password replies to the open
 * lock screen.
 */
package dev.elterel.client;

import dev.elterel.BagFeaturePackets;
import dev.elterel.ShepherdBackpacks;
import dev.elterel.platform.ClientHooks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.screens.MenuScreens;

public final class BackpackClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        MenuScreens.register(ShepherdBackpacks.BAG_MENU, BagScreen::new);
        MenuScreens.register(ShepherdBackpacks.UPGRADE_MENU, BagUpgradeScreen::new);
        MenuScreens.register(ShepherdBackpacks.LOCK_MENU, BagLockScreen::new);
        ClientPlayNetworking.registerGlobalReceiver(BagFeaturePackets.Result.TYPE, (payload, context) -> {
            // A reply for another container, or one that arrives after the lock screen has closed,
            // is ignored.
            if (ClientPlatform.screen(context.client()) instanceof BagLockScreen lock
                    && lock.getMenu().containerId == payload.containerId()) {
                lock.received(payload.key());
            }
        });
    }

    /**
     * Asks the server to open the worn bag, or its lock when the bag has a password.
     */
    public static void open() { ClientHooks.ClientPlayNetworking.send(new BagFeaturePackets.OpenWorn()); }
}
