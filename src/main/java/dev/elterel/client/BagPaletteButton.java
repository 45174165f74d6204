/*
 * Draws a 20 by 18 color swatch with a 2-pixel frame that is light when selected. The swatch color
 * is forced opaque. Because selected is fixed when the button is built, callers rebuild their
 * buttons to move the highlight.
 */
package dev.elterel.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Color swatch button. */
public final class BagPaletteButton extends Button {
    private final int color;
    private final boolean selected;

    public BagPaletteButton(int x, int y, int color, boolean selected,
                            Component label, Runnable action) {
        super(x, y, 20, 18, label, button -> action.run(), DEFAULT_NARRATION);
        this.color = color;
        this.selected = selected;
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor g, int mx, int my, float delta) {
        int x = getX();
        int y = getY();
        g.fill(x, y, x + 20, y + 18, selected ? 0xffe6d8bf : 0xff65523b);
        g.fill(x + 2, y + 2, x + 18, y + 16, 0xff000000 | color);
    }
}
