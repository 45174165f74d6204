// Game stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.inventory.*;

public class Player extends Avatar {
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public boolean creative;
    public boolean adventure;
    private final Inventory inventory = new Inventory(this);
    private int containerCounter;

    public Inventory getInventory() { return inventory; }
    public boolean hasInfiniteMaterials() { return creative; }
    public boolean mayBuild() { return !adventure; }

    public void openMenu(SimpleMenuProvider provider) {
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        // Opens the screen in place; in the game the server sends a packet and the client opens
        // it.
        MenuScreens.open(containerMenu, inventory, provider.getDisplayName());
    }

    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }
}
