/*
 * Holds the bag's item transform for each display context, with none until one is changed. nudge
 * adds a step to one component and replaces that context's entry, and every change bumps the
 * counter that revision() returns.
 */
package dev.elterel.client;

import java.util.EnumMap;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.world.item.ItemDisplayContext;

public final class BagTransforms {
    private static final Map<ItemDisplayContext, ItemTransform> TRANSFORMS = new EnumMap<>(ItemDisplayContext.class);
    private static int revision;

    public static ItemTransform itemTransform(ItemDisplayContext context) {
        return TRANSFORMS.getOrDefault(context, ItemTransform.NO_TRANSFORM);
    }

    /** Raised on each change, so that cached bag models are drawn anew. */
    public static int revision() { return revision; }

    public static void nudge(ItemDisplayContext context, int part, int axis, float step) {
        ItemTransform old = itemTransform(context);
        Vector3f[] parts = {new Vector3f(old.rotation()), new Vector3f(old.translation()), new Vector3f(old.scale())};
        // part picks rotation (0), translation (1) or scale (2), and axis 0 to 2 picks x to z. For
        // example, part 0, axis 0 and step 15, applied twice, take rotation x from 0 to 30.
        parts[part].setComponent(axis, parts[part].get(axis) + step);
        TRANSFORMS.put(context, new ItemTransform(parts[0], parts[1], parts[2]));
        revision++;
    }
}
