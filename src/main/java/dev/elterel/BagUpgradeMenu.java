/*
 * Holds one bag slot for upgrading next to the player's inventory. Button clicks swap it with the
 * worn bag, go back to the trader's screen, or buy a row, which costs leather and emeralds unless
 * the player has infinite materials. Closing the menu puts a bag left in the slot into the
 * player's inventory.
 */
package dev.elterel;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;

/** The slot of the bag being upgraded and the player's inventory; without a trader it is at a table. */
public final class BagUpgradeMenu extends AbstractContainerMenu {
    private final SimpleContainer slot = new SimpleContainer(1);
    private final Merchant trader;
    /**
     * The trader's level, passed back when trading is reopened.
     */
    private final int level;

    public BagUpgradeMenu(int containerId, Inventory inventory, Merchant trader, int level) {
        super(ShepherdBackpacks.UPGRADE_MENU, containerId);
        this.trader = trader;
        this.level = level;
        addSlot(new Slot(slot, 0, 54, 64));
        BagMenu.playerSlots(this::addSlot, inventory, 69, 120);
    }

    public ItemStack bag() { return slot.getItem(0); }
    public boolean atTable() { return trader == null; }

    public boolean canUpgrade(Player player) {
        BagCapacity capacity = BagCapacity.of(bag());
        Inventory inventory = player.getInventory();
        // Requires a bag below six rows and, without infinite materials, enough of both items
        // counted across the whole inventory.
        return BagCapacity.valid(bag()) && capacity.expandable() && (player.hasInfiniteMaterials()
                || inventory.countItem(Items.LEATHER) >= capacity.cost().leather()
                && inventory.countItem(Items.EMERALD) >= capacity.cost().emeralds());
    }

    /** 1 swaps with the worn bag, 2 goes back to trading, 16 + rows adds a row. */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        BagCapacity capacity = BagCapacity.of(bag());
        if (id == 1) {
            ItemStack worn = BagEquipment.of(player).getItem(0);
            BagEquipment.of(player).setItem(0, bag());
            slot.setItem(0, worn);
        } else if (id == 2 && trader != null) {
            trader.openTradingScreen(player, Component.translatable("elterel.trade"), level);
        } else if (id == 16 + capacity.rows() && canUpgrade(player)) {
            if (!player.hasInfiniteMaterials()) {
                take(player.getInventory(), Items.LEATHER, capacity.cost().leather());
                take(player.getInventory(), Items.EMERALD, capacity.cost().emeralds());
            }
            bag().set(ShepherdBackpacks.ROWS, capacity.rows() + 1);
        } else {
            return false;
        }
        return true;
    }

    private static void take(Inventory inventory, Item item, int count) {
        // Takes from stacks in inventory order until the count is met: taking 15 from stacks of 10
        // and 8 empties the first and leaves 3 in the second.
        for (int i = 0; i < inventory.getContainerSize() && count > 0; i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.is(item)) {
                int taken = Math.min(count, stack.getCount());
                stack.shrink(taken);
                count -= taken;
            }
        }
    }

    @Override
    public void removed(Player player) {
        // The slot's container exists only with this menu, so a bag left in it is handed to the
        // player.
        if (!bag().isEmpty()) {
            player.getInventory().add(bag());
        }
    }
}
