/*
 * Draws a 20 by 20 button as a bordered item icon over a solid color. The border is light when
 * selected and dark otherwise. The given color is forced opaque. While hovered or focused, a light
 * line is drawn along the bottom. The label is used both as the tooltip and for narration.
 */
package dev.elterel.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Square button showing an item icon on a colored background. */
public final class BagIconButton extends Button {
    private final ItemStack icon;
    private final int color;
    private final boolean selected;

    public BagIconButton(int x, int y, ItemStack icon, int color, boolean selected,
                         Component label, Runnable action) {
        super(x, y, 20, 20, label, button -> action.run(), DEFAULT_NARRATION);
        this.icon = icon;
        this.color = color;
        this.selected = selected;
        setTooltip(Tooltip.create(label));
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor g, int mx, int my, float delta) {
        int x = getX();
        int y = getY();
        g.fill(x, y, x + 20, y + 20, selected ? 0xffe6d8bf : 0xff65523b);
        // ORing in 0xff000000 forces full alpha, so callers pass plain RGB.
        g.fill(x + 1, y + 1, x + 19, y + 19, 0xff000000 | color);
        g.item(icon, x + 2, y + 2);
        if (isHoveredOrFocused()) {
            g.fill(x + 1, y + 18, x + 19, y + 19, 0xffe6d8bf);
        }
    }
}
