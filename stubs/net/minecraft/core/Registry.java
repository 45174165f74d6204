// Game stand-in.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.Identifier;

public final class Registry<T> implements Iterable<T> {
    private final Map<Identifier, T> values = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Overwrites a repeated id silently; the game's registry rejects duplicates.
        registry.values.put(id, value);
        registry.keys.put(value, id);
        return value;
    }

    public Identifier getKey(T value) { return keys.get(value); }
    public T getValue(Identifier id) { return values.get(id); }

    @Override
    public Iterator<T> iterator() { return values.values().iterator(); }
}
