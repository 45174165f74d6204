// Game stand-in.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {
    /**
     * Has no slots, unlike the game's menu.
     */
    public InventoryMenu() { super(null, 0); }
}
