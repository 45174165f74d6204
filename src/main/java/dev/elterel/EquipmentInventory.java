/*
 * A one-slot container; slot 0 holds the player's worn bag.
 */
package dev.elterel;

import net.minecraft.world.SimpleContainer;

public final class EquipmentInventory extends SimpleContainer {
    public EquipmentInventory() { super(1); }
}
