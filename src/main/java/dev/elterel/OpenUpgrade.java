/*
 * Asks the server to replace an open trade screen, named by its container id, with the bag upgrade
 * menu.
 */
package dev.elterel;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record OpenUpgrade(int containerId) implements CustomPacketPayload {
    public static final Type<OpenUpgrade> TYPE = new Type<>(ShepherdBackpacks.id("open_upgrade"));
    @Override public Type<OpenUpgrade> type() { return TYPE; }
}
