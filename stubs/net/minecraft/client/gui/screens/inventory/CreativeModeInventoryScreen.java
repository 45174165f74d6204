// Game stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class CreativeModeInventoryScreen {
    public abstract static class ItemPickerMenu extends AbstractContainerMenu {
        ItemPickerMenu() {
            super(null, 0);
        }
    }

    /**
     * Empty here; the game's SlotWrapper wraps another slot.
     */
    public static class SlotWrapper {}
}
