/*
 * Shows a modal editor over a BagScreen for creating or editing one bag group's name, slot count,
 * color and icon. Every edit is kept in fields and re-run through BagCapacityView, which drives
 * the meters, the text and whether save is enabled. Save and remove go through parent.groupAction
 * and set pending. tick then waits for the menu's groups revision to move past the value captured
 * at open, which returns to the parent, or for a non-empty groupResult, which is shown as
 * feedback. The whole UI closes once the player's open container is no longer this menu.
 */
package dev.elterel.client;

import dev.elterel.BagGroups;
import dev.elterel.BagMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Editor for creating, changing and removing a bag group. */
public final class BagGroupEditor extends Screen {
    private final BagScreen parent;
    private final BagMenu menu;
    private final boolean create;
    private final int groupId;
    private final int revision;
    private int x;
    private int y;
    private int w;
    private int h;
    private int palette;
    /**
     * Edited values live in fields rather than in the widgets, because rebuildWidgets discards
     * every widget and init reseeds the boxes from these fields.
     */
    private String name;
    private String size;
    private String icon;
    private EditBox nameBox;
    private EditBox sizeBox;
    private BagButton save;
    /**
     * Set by the first press of remove; it relabels that button, disables save, switches the hint
     * text and is passed into the capacity preview.
     */
    private boolean confirming;
    /**
     * True from a successful groupAction until the server answers with a new revision or a
     * non-empty groupResult; while true, send does nothing and save stays inactive.
     */
    private boolean pending;
    /**
     * Holds a key suffix for tr; empty means no message, and it takes precedence over preview
     * errors when drawn.
     */
    private String feedback = "";

    public BagGroupEditor(BagScreen parent, boolean create) {
        super(Component.translatable(create ? "elterel.group_create" : "elterel.group_edit"));
        this.parent = parent;
        this.menu = parent.getMenu();
        this.create = create;
        // groupId and revision are captured once, when the editor opens; tick compares the live
        // revision against this snapshot to see that the server applied a change.
        this.groupId = menu.selectedGroup();
        this.revision = menu.groups().revision();
        BagGroups.Group group = menu.groups().group(groupId);
        // A new group gets a numbered default name from the next free id, 9 slots, a chest icon
        // and the first palette color; an existing group starts from its stored values and current
        // slot count.
        name = create
                ? Component.translatable("elterel.group_number", menu.groups().nextId()).getString()
                : group.name();
        size = create ? "9" : Integer.toString(menu.groupSlots().size());
        icon = create ? "minecraft:chest" : group.icon();
        palette = create ? 0 : group.palette();
    }

    private Component tr(String key) {
        return Component.translatable("elterel." + key);
    }

    private Component tr(String key, Object... values) {
        return Component.translatable("elterel." + key, values);
    }

    /**
     * Built fresh on every call from the current text fields, so meters, tooltips and render
     * always reflect unsaved edits.
     */
    public BagCapacityView.Preview capacityPreview() {
        return BagCapacityView.preview(menu, create, groupId, size, name, icon, palette, confirming);
    }

    private Component capacityDetails() {
        BagCapacityView.Preview p = capacityPreview();
        return tr("capacity_limits", p.available(), p.maximum()).copy().append("\n")
                .append(tr("capacity_change", p.before().slots(), p.requested())).append("\n")
                .append(tr("capacity_returned", p.returned())).append("\n")
                .append(tr("capacity_slots_hint"));
    }

    private void refreshSave() {
        // The guard covers calls made before init has created the button, such as when the edit
        // boxes are first seeded.
        if (save != null) {
            // tick calls this every tick, so the button follows read-only and pending changes that
            // arrive from the server.
            save.active = !pending && !confirming && !menu.groupsReadOnly() && capacityPreview().valid();
        }
    }

    private BagButton button(int bx, int by, int width, Component label, Runnable action) {
        return addRenderableWidget(new BagButton(bx, by, width, 18, label, action));
    }

    @Override
    protected void init() {
        // Caps the panel at 400 by 320 with at least 8 pixels of margin per side; for example, a
        // screen 300 wide gives w 284 and x 8.
        w = Math.min(400, width - 16);
        h = Math.min(320, height - 16);
        x = (width - w) / 2;
        y = (height - h) / 2;
        nameBox = addRenderableWidget(new EditBox(font, x + 14, y + 42, w - 120, 18, tr("group_name")));
        nameBox.setMaxLength(32);
        nameBox.setValue(name);
        nameBox.setResponder(value -> {
            name = value;
            refreshSave();
        });
        sizeBox = addRenderableWidget(new EditBox(font, x + w - 92, y + 42, 78, 18, tr("group_size_label")));
        sizeBox.setMaxLength(3);
        sizeBox.setValue(size);
        sizeBox.setResponder(value -> {
            size = value;
            // Only a size edit clears feedback, so a server message survives name changes.
            feedback = "";
            refreshSave();
        });
        // The size of the base group (id 0) cannot be edited.
        sizeBox.setEditable(create || groupId != 0);
        for (int i = 0; i < BagGroups.PALETTE.size(); i++) {
            int color = i;
            BagPaletteButton swatch = addRenderableWidget(new BagPaletteButton(
                    x + 14 + i * 20, y + 79, BagGroups.PALETTE.get(i), i == palette,
                    tr("group_color"), () -> {
                        // BagPaletteButton fixes its highlight at construction, so the widgets are
                        // rebuilt to move the highlight to the new swatch.
                        palette = color;
                        rebuildWidgets();
                    }));
            swatch.setTooltip(Tooltip.create(tr("group_color")));
        }
        // The picker writes the chosen key straight into icon, which render reads every frame.
        button(x + 38, y + 112, w - 52, tr("group_choose_icon"),
                () -> ClientPlatform.setScreen(minecraft, new BagGroupIconPicker(
                        this, menu, icon, value -> icon = value)));
        // Tighter meter spacing on short screens.
        int step = h < 270 ? 18 : 21;
        // Meters receive suppliers rather than values, so each draw pulls the current preview.
        addRenderableWidget(new BagCapacityMeter(x + 14, y + 132, w - 28, tr("capacity_bag"),
                () -> capacityPreview().total(), this::capacityDetails));
        addRenderableWidget(new BagCapacityMeter(x + 14, y + 132 + step, w - 28, tr("capacity_preview"),
                () -> capacityPreview().group(), this::capacityDetails));
        addRenderableWidget(new BagCapacityMeter(x + 14, y + 132 + 2 * step, w - 28, tr("capacity_first_after"),
                () -> capacityPreview().first(), this::capacityDetails));
        button(x + 14, y + h - 24, 70, tr("group_cancel"), this::onClose);
        // Operation 1 is sent when creating and 2 when editing.
        save = button(x + w - 84, y + h - 24, 70, tr("group_save"), () -> send(create ? 1 : 2));
        refreshSave();
        // Remove appears only for existing non-base groups and needs two presses: the first only
        // arms confirming, the second sends operation 3.
        if (!create && groupId != 0) {
            BagButton remove = button(x + w - 166, y + h - 24, 76,
                    tr(confirming ? "group_confirm_remove" : "group_remove"), () -> {
                        if (confirming) {
                            send(3);
                        } else {
                            confirming = true;
                            rebuildWidgets();
                        }
                    });
            remove.active = !pending && !menu.groupsReadOnly();
        }
    }

    private void send(int operation) {
        // Ignores repeat presses while a request is outstanding.
        if (pending) {
            return;
        }
        try {
            BagCapacityView.Preview preview = capacityPreview();
            if (!preview.valid()) {
                // Thrown so an invalid preview shares the catch with any IllegalArgumentException
                // from the preview or groupAction; every such case shows group_invalid.
                throw new IllegalArgumentException();
            }
            // Removal (operation 3) requests zero slots.
            int slots = operation == 3 ? 0 : preview.requested();
            pending = parent.groupAction(operation, groupId, slots, name, icon, palette);
            // A false return from groupAction is reported as read-only; the rebuild that follows
            // refreshes the remove button's active state.
            if (!pending) {
                feedback = "group_read_only";
            }
            rebuildWidgets();
        } catch (IllegalArgumentException error) {
            feedback = "group_invalid";
        }
    }

    @Override
    public void tick() {
        // Closes everything once the open container is no longer this menu, for example after it
        // was closed elsewhere.
        if (minecraft.player == null || minecraft.player.containerMenu != menu) {
            ClientPlatform.setScreen(minecraft, null);
            return;
        }
        if (pending) {
            // A new revision means the group change was applied, so control returns to the parent,
            // which is then told to refresh.
            if (menu.groups().revision() != revision) {
                ClientPlatform.setScreen(minecraft, parent);
                parent.groupsChanged();
                return;
            }
            // A non-empty groupResult means the request came back without a new revision; pending
            // ends and the result key becomes feedback.
            if (!menu.groupResult().isEmpty()) {
                pending = false;
                feedback = menu.groupResult();
                rebuildWidgets();
            }
        }
        refreshSave();
    }

    @Override public boolean isPauseScreen() { return false; }
    @Override public void onClose() { ClientPlatform.setScreen(minecraft, parent); }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (event.isEscape()) {
            onClose();
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float delta) {
        g.fill(0, 0, width, height, 0xb0090807);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float delta) {
        BagScreen.frame(g, x, y, w, h);
        g.text(font, title, x + 14, y + 13, 0xffe6d8bf, false);
        g.text(font, tr("group_name"), x + 14, y + 30, 0xffad9c81, false);
        g.text(font, tr("group_size_label"), x + w - 92, y + 30, 0xffad9c81, false);
        g.text(font, tr("group_color"), x + 14, y + 66, 0xffad9c81, false);
        g.text(font, tr("group_icon"), x + 14, y + 100, 0xffad9c81, false);
        g.item(BagScreen.groupIcon(icon), x + 14, y + 113);
        BagCapacityView.Preview p = capacityPreview();
        // Short panels drop the capacity text below 270 pixels of height and the allocation bar
        // below 300, leaving room for the meters and buttons.
        if (h >= 270) {
            g.text(font, tr("capacity_limits", p.available(), p.maximum()), x + 14, y + 197, 0xffad9c81, false);
            g.text(font, tr("capacity_change", p.before().slots(), p.requested()), x + 14, y + 211, 0xffe6d8bf, false);
            g.text(font, tr("capacity_returned", p.returned()), x + 14, y + 225, 0xffad9c81, false);
            if (h >= 300) {
                // Allocation bar: one colored segment per group, proportional to its slots.
                int edge = x + 14;
                int slots = 0;
                for (BagGroups.Group group : p.allocation().groups()) {
                    slots += p.allocation().slots(group.id(), menu.capacity()).size();
                    // Ends come from running slot totals, so rounding never accumulates; for w
                    // 400, capacity 54 and groups of 9 and 45, segments end at 62 and 372 pixels
                    // into the 372-pixel bar.
                    int end = x + 14 + (w - 28) * slots / menu.capacity();
                    g.fill(edge, y + 240, end, y + 247, 0xff000000 | BagGroups.PALETTE.get(group.palette()));
                    edge = end;
                }
                g.fill(x + 14, y + 247, x + w - 14, y + 248, 0xff65523b);
            }
        }
        int yy = y + (h >= 300 ? 256 : 240);
        for (FormattedCharSequence line : font.split(tr(confirming ? "group_remove_hint" : "group_resize_hint"), w - 28)) {
            // A hint line is drawn only if it ends above y + h - 39, keeping clear of the notice
            // at y + h - 37 and the buttons below it.
            if (yy + 9 <= y + h - 39) {
                g.text(font, line, x + 14, yy, 0xffad9c81, false);
            }
            yy += 10;
        }
        // Feedback wins over a preview error; a group_space error shows the shortfall, so
        // requesting 60 slots with a maximum of 54 reports 6, clamped at zero.
        Component notice = !feedback.isEmpty() ? tr(feedback)
                : !p.valid() ? p.error().equals("group_space")
                ? tr("capacity_shortage", Math.max(0, p.requested() - p.maximum())) : tr(p.error()) : null;
        if (notice != null) {
            g.text(font, font.plainSubstrByWidth(notice.getString(), w - 28), x + 14,
                    y + h - 37, 0xffffb7a3, false);
        }
        g.nextStratum();
        super.extractRenderState(g, mx, my, delta);
    }
}
