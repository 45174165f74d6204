/*
 * Groups the custom payloads the client sends for bag features, and the reply it receives, each
 * with its own type id under the mod's namespace.
 */
package dev.elterel;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class BagFeaturePackets {
    /** A feature request on an open menu: operation 7 unlocks with the password in text. */
    public record Action(int containerId, int group, int operation, int slots, int palette, String text)
            implements CustomPacketPayload {
        public static final Type<Action> TYPE = new Type<>(ShepherdBackpacks.id("action"));
        @Override public Type<Action> type() { return TYPE; }
    }

    /**
     * Sent by the server with a translation key suffix for the screen that has this container id;
     * the server sends it on a wrong password.
     */
    public record Result(int containerId, String key) implements CustomPacketPayload {
        public static final Type<Result> TYPE = new Type<>(ShepherdBackpacks.id("result"));
        @Override public Type<Result> type() { return TYPE; }
    }

    /**
     * Carries a BagMenu.request: 1 creates, 2 edits, 3 removes. The server drops it unless that
     * bag menu is open with this container id.
     */
    public record GroupRequest(int containerId, int group, int operation, int slots, int palette, String name,
                               String icon) implements CustomPacketPayload {
        public static final Type<GroupRequest> TYPE = new Type<>(ShepherdBackpacks.id("group"));
        @Override public Type<GroupRequest> type() { return TYPE; }
    }

    /**
     * Has no fields: the server opens the worn bag, or its lock.
     */
    public record OpenWorn() implements CustomPacketPayload {
        public static final Type<OpenWorn> TYPE = new Type<>(ShepherdBackpacks.id("open"));
        @Override public Type<OpenWorn> type() { return TYPE; }
    }
}
