/*
 * Keeps one single-slot worn inventory per player and reads the color of the bag in it.
 */
package dev.elterel;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class BagEquipment {
    /**
     * Weak keys let a player's entry go once nothing else refers to the player; the inventory is
     * made on first lookup.
     */
    private static final Map<Player, EquipmentInventory> WORN = new WeakHashMap<>();

    public static EquipmentInventory of(Player player) { return WORN.computeIfAbsent(player, key -> new EquipmentInventory()); }
    public static String color(Player player) { return color(of(player).getItem(0)); }
    public static String color(ItemStack stack) {
        // Null for anything that is not a bag, and brown for a bag without a color.
        return BagCapacity.valid(stack) ? stack.getOrDefault(ShepherdBackpacks.COLOR, "brown") : null;
    }
}
