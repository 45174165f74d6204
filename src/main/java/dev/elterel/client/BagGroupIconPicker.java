/*
 * Lets the user pick an icon from every registered item except air, filtered by a search text and
 * paged into a grid sized to the screen. Each search edit or page press calls refresh, which
 * rebuilds only the icon buttons and leaves the search box and page buttons in place. Choosing a
 * cell passes that item's registry key to the choose callback and returns to the parent screen.
 * query and page persist in fields, so a re-run of init keeps the current search and page.
 */
package dev.elterel.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Searchable, paged picker over all registered items. */
public final class BagGroupIconPicker extends Screen {
    private final Screen parent;
    private final AbstractContainerMenu menu;
    private final Consumer<String> choose;
    private final String selected;
    private String query = "";
    private int page;
    private int x;
    private int y;
    private int w;
    private int h;
    /**
     * The filtered result of the last refresh; the current page indexes into it.
     */
    private List<Item> items = List.of();

    public BagGroupIconPicker(Screen parent, AbstractContainerMenu menu, String selected,
                              Consumer<String> choose) {
        super(Component.translatable("elterel.group_icon"));
        this.parent = parent;
        this.menu = menu;
        this.selected = selected;
        this.choose = choose;
    }

    @Override
    protected void init() {
        w = Math.min(400, width - 16);
        h = Math.min(320, height - 16);
        x = (width - w) / 2;
        y = (height - h) / 2;
        EditBox search = addRenderableWidget(new EditBox(font, x + 14, y + 36, w - 28, 18, title));
        search.setMaxLength(128);
        search.setHint(Component.translatable("elterel.group_icon_search"));
        search.setValue(query);
        search.setResponder(value -> {
            query = value;
            // A new search always starts again from the first page.
            page = 0;
            refresh();
        });
        addRenderableWidget(new BagButton(x + 14, y + h - 25, 70, 18,
                Component.translatable("elterel.group_cancel"), this::onClose));
        // Page buttons move page without bounds; refresh wraps it into range.
        addRenderableWidget(new BagButton(x + w - 42, y + h - 25, 28, 18, Component.literal(">"),
                () -> { page++; refresh(); }));
        addRenderableWidget(new BagButton(x + w - 74, y + h - 25, 28, 18, Component.literal("<"),
                () -> { page--; refresh(); }));
        refresh();
    }

    private void refresh() {
        // Matching ignores case and surrounding spaces; an empty query keeps every item.
        String needle = query.strip().toLowerCase(Locale.ROOT);
        ArrayList<Item> result = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            if (item == Items.AIR) {
                continue;
            }
            // An item matches if the needle occurs in its registry key string or in its lowercased
            // display name.
            if (needle.isEmpty()
                    || BuiltInRegistries.ITEM.getKey(item).toString().contains(needle)
                    || new ItemStack(item).getHoverName().getString().toLowerCase(Locale.ROOT)
                    .contains(needle)) {
                result.add(item);
            }
        }
        items = List.copyOf(result);
        // Each cell is 23 pixels; a 400 by 320 panel fits 16 columns and 9 rows, so 144 items per
        // page.
        int columns = Math.max(1, (w - 28) / 23);
        int rows = Math.max(1, (h - 94) / 23);
        int count = columns * rows;
        // floorMod wraps both ways over at least one page: with 300 items at 144 per page there
        // are 3 pages, so page -1 becomes 2 and page 3 becomes 0.
        page = Math.floorMod(page, Math.max(1, (items.size() + count - 1) / count));
        // Iterates a copy, because removeWidget changes children while the loop walks it.
        for (GuiEventListener child : new ArrayList<>(children())) {
            if (child instanceof BagIconButton icon) {
                removeWidget(icon);
            }
        }
        // Builds only the current page's slice; cell is the index within that page.
        for (int i = page * count; i < Math.min(items.size(), (page + 1) * count); i++) {
            Item item = items.get(i);
            int cell = i - page * count;
            String key = BuiltInRegistries.ITEM.getKey(item).toString();
            addRenderableWidget(new BagIconButton(
                    x + 14 + cell % columns * 23, y + 65 + cell / columns * 23,
                    new ItemStack(item), 0x26201a, key.equals(selected),
                    new ItemStack(item).getHoverName(), () -> {
                        choose.accept(key);
                        onClose();
                    }));
        }
    }

    @Override
    public void tick() {
        // Drops the whole UI once the open container is no longer the menu it was opened for.
        if (minecraft.player == null || minecraft.player.containerMenu != menu) {
            ClientPlatform.setScreen(minecraft, null);
        }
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
        // The page label is one-based.
        g.text(font, Component.literal(Integer.toString(page + 1)), x + w - 103, y + h - 20,
                0xffad9c81, false);
        if (items.isEmpty()) {
            g.text(font, Component.translatable("elterel.no_results"), x + 14, y + 70,
                    0xffad9c81, false);
        }
        g.nextStratum();
        super.extractRenderState(g, mx, my, delta);
    }
}
