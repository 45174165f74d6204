/*
 * Passes client sends and can-send checks straight to Fabric's ClientPlayNetworking. It does this
 * through a nested class of the same name, which fully qualified calls keep apart from Fabric's.
 */
package dev.elterel.platform;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientHooks {
    public static final class ClientPlayNetworking {
        public static void send(CustomPacketPayload payload) {
            net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send(payload);
        }

        public static boolean canSend(CustomPacketPayload.Type<?> type) {
            return net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.canSend(type);
        }
    }
}
