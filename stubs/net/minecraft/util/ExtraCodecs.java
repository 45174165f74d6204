// Game stand-in.
package net.minecraft.util;

public final class ExtraCodecs {
    public static final class LateBoundIdMapper<I, V> {
        /**
         * Stores nothing; the game's mapper keeps the pair.
         */
        public void put(I id, V value) {}
    }
}
