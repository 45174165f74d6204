/*
 * Copies the stored stacks into a container sized from the bag's rows when opened, and writes
 * every bag slot back to the bag when closed. Groups and capacity are read from the bag on each
 * call, so they follow changes made while the menu is open. On the server, request applies group
 * changes and keeps the selection valid, while clickMenuButton changes the selection.
 */
package dev.elterel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** The worn bag's slots, backed by the contents kept on the bag, and the player's inventory. */
public final class BagMenu extends AbstractContainerMenu {
    private final ItemStack bag;
    private final Player player;
    private final SimpleContainer contents;
    /**
     * Id of the selected group; it starts at 0, the base group.
     */
    private int selected;
    /**
     * Translation key suffix of the last failed request; empty after a success.
     */
    private String result = "";

    public BagMenu(int containerId, Inventory inventory, ItemStack bag) {
        super(ShepherdBackpacks.BAG_MENU, containerId);
        this.bag = bag;
        this.player = inventory.player;
        contents = new SimpleContainer(capacity());
        List<ItemStack> stored = bag.getOrDefault(ShepherdBackpacks.CONTENTS, List.of());
        for (int i = 0; i < capacity(); i++) {
            contents.setItem(i, i < stored.size() ? stored.get(i).copy() : ItemStack.EMPTY);
            // Nine slots per row, 18 pixels apart: slot 10 sits at (26, 36).
            addSlot(new Slot(contents, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        // Player slots start below the bag rows: with 27 slots the inventory rows start at y 85
        // and the hotbar sits at 143.
        playerSlots(this::addSlot, inventory, 8, 31 + capacity() / 9 * 18);
    }

    static void playerSlots(Consumer<Slot> add, Inventory inventory, int x, int y) {
        for (int i = 0; i < 36; i++) {
            // Indices 0-8 are the hotbar, 58 pixels down; 9-35 form three rows starting at y.
            add.accept(new Slot(inventory, i, x + i % 9 * 18, i < 9 ? y + 58 : y + (i / 9 - 1) * 18));
        }
    }

    public int capacity() { return BagCapacity.of(bag).slots(); }
    public BagGroups groups() { return bag.getOrDefault(ShepherdBackpacks.GROUPS, BagGroups.DEFAULT); }
    public int selectedGroup() { return selected; }
    public List<Integer> groupSlots() { return groups().slots(selected, capacity()); }
    public boolean groupsReadOnly() { return !player.mayBuild(); }
    public String groupResult() { return result; }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Button ids are group ids; an unknown id keeps the selection and reports false.
        boolean known = groups().group(id) != null;
        selected = known ? id : selected;
        return known;
    }

    /** The groups after a request; the preview runs it too. */
    public BagGroups change(int operation, int group, int slots, String name, String icon, int palette) {
        return switch (operation) {
            case 1 -> groups().create(capacity(), name, icon, palette, slots);
            case 2 -> groups().edit(capacity(), group, name, icon, palette, slots);
            case 3 -> groups().remove(group);
            default -> throw new IllegalArgumentException("group_invalid");
        };
    }

    /** The server side of a group request: 1 creates (and selects), 2 edits, 3 removes. */
    void request(int operation, int group, int slots, String name, String icon, int palette) {
        try {
            if (groupsReadOnly()) {
                throw new IllegalArgumentException("group_read_only");
            }
            BagGroups groups = change(operation, group, slots, name, icon, palette);
            bag.set(ShepherdBackpacks.GROUPS, groups);
            result = "";
            // A new group has the highest id, so nextId minus one is that group; otherwise a
            // selection that was removed falls back to the base group.
            selected = operation == 1 ? groups.nextId() - 1 : groups.group(selected) == null ? 0 : selected;
        } catch (IllegalArgumentException e) {
            // The groups stay unchanged, and the key is kept for groupResult.
            result = e.getMessage();
        }
    }

    @Override
    public void removed(Player player) {
        List<ItemStack> stored = new ArrayList<>();
        for (int i = 0; i < capacity(); i++) {
            // Stacks are stored as they sit in the container, empty ones included, so slot
            // positions survive.
            stored.add(contents.getItem(i));
        }
        bag.set(ShepherdBackpacks.CONTENTS, stored);
    }
}
