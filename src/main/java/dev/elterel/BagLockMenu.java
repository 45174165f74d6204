/*
 * An empty menu that stands in for a password-locked bag and only carries its container id.
 */
package dev.elterel;

import net.minecraft.world.inventory.AbstractContainerMenu;

public final class BagLockMenu extends AbstractContainerMenu {
    public BagLockMenu(int containerId) { super(ShepherdBackpacks.LOCK_MENU, containerId); }
}
