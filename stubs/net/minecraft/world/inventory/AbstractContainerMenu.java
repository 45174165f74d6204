// Game stand-in.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return type; }
    public boolean clickMenuButton(Player player, int id) { return false; }
    /**
     * Does nothing here; the game's version gives back or drops any carried stack.
     */
    public void removed(Player player) {}

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }
}
