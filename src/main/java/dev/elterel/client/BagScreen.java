/*
 * Draws the bag menu: a tab per group above the panel, create and edit buttons beside it, and slot
 * backgrounds tinted by group color. Tab clicks go to the server as menu button clicks carrying
 * the group id. Group changes go out as GroupRequest packets through groupAction, and
 * groupsChanged rebuilds the widgets so the tabs match the bag's current groups.
 */
package dev.elterel.client;

import java.util.List;

import dev.elterel.BagFeaturePackets;
import dev.elterel.BagGroups;
import dev.elterel.BagMenu;
import dev.elterel.platform.ClientHooks;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class BagScreen extends AbstractContainerScreen<BagMenu> {
    public BagScreen(BagMenu menu, Inventory inventory, Component title) {
        // The height grows 18 per row: 27 slots give 168.
        super(menu, inventory, title, 176, 114 + menu.capacity() / 9 * 18);
    }

    /**
     * A 1-pixel border with a dark fill inside.
     */
    public static void frame(GuiGraphicsExtractor g, int x, int y, int w, int h) {
        g.fill(x, y, x + w, y + h, 0xff65523b);
        g.fill(x + 1, y + 1, x + w - 1, y + h - 1, 0xff26201a);
    }

    public static ItemStack groupIcon(String id) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        // A null registry result becomes an empty stack.
        return item == null ? ItemStack.EMPTY : new ItemStack(item);
    }

    @Override
    protected void init() {
        super.init();
        List<BagGroups.Group> groups = menu.groups().groups();
        for (int i = 0; i < groups.size(); i++) {
            BagGroups.Group group = groups.get(i);
            // Tabs sit 22 pixels apart, starting at the panel's left edge and 22 pixels above it;
            // the boolean marks the selected group's tab.
            addRenderableWidget(new BagIconButton(leftPos + i * 22, topPos - 22, groupIcon(group.icon()),
                    BagGroups.PALETTE.get(group.palette()), group.id() == menu.selectedGroup(),
                    Component.literal(group.name()), () -> {
                        // Sends the group id as a container button click, which the server's
                        // BagMenu.clickMenuButton takes as the new selection, then rebuilds the
                        // widgets.
                        minecraft.gameMode.handleInventoryButtonClick(menu.containerId, group.id());
                        rebuildWidgets();
                    }));
        }
        // The create and edit buttons sit 4 pixels right of the panel, 22 pixels apart. Each opens
        // BagGroupEditor over this screen, passing true from create and false from edit.
        addRenderableWidget(new BagButton(leftPos + imageWidth + 4, topPos, 70, 18,
                Component.translatable("elterel.group_create"),
                () -> ClientPlatform.setScreen(minecraft, new BagGroupEditor(this, true))));
        addRenderableWidget(new BagButton(leftPos + imageWidth + 4, topPos + 22, 70, 18,
                Component.translatable("elterel.group_edit"),
                () -> ClientPlatform.setScreen(minecraft, new BagGroupEditor(this, false))));
    }

    /** False, and nothing sent, when groups are read-only or the server can't take the request. */
    public boolean groupAction(int operation, int group, int slots, String name, String icon, int palette) {
        if (menu.groupsReadOnly() || !ClientHooks.ClientPlayNetworking.canSend(BagFeaturePackets.GroupRequest.TYPE)) {
            return false;
        }
        ClientHooks.ClientPlayNetworking.send(
                new BagFeaturePackets.GroupRequest(menu.containerId, group, operation, slots, palette, name, icon));
        return true;
    }

    public void groupsChanged() { rebuildWidgets(); }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float delta) {
        g.fill(0, 0, width, height, 0xb0090807);
        frame(g, leftPos, topPos, imageWidth, imageHeight);
        // Runs over every menu slot, player slots included; those lie outside every group and keep
        // the default tint.
        for (int i = 0; i < menu.slots.size(); i++) {
            Slot slot = menu.slots.get(i);
            int color = 0x806748;
            for (BagGroups.Group group : menu.groups().groups()) {
                // Later groups override earlier ones, so a slot gets the color of the last group
                // that lists it.
                color = menu.groups().slots(group.id(), menu.capacity()).contains(i)
                        ? BagGroups.PALETTE.get(group.palette()) : color;
            }
            int x = leftPos + slot.x;
            int y = topPos + slot.y;
            // Palette colors carry no alpha, so it is set to opaque here; an 18-pixel border
            // frames the 16-pixel slot.
            g.fill(x - 1, y - 1, x + 17, y + 17, 0xff000000 | color);
            g.fill(x, y, x + 16, y + 16, 0xff211a13);
        }
        g.nextStratum();
    }
}
