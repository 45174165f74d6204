// Game stand-in.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** Records what is drawn, a line each, so that a run or a test can read the screen. */
public final class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();
    private int dx;
    private int dy;

    public void translate(int x, int y) {
        dx += x;
        dy += y;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, (x2 + dx) + " " + (y2 + dy) + " " + Integer.toHexString(color));
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        text(font, text.text(), x, y, color, shadow);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        record("text", x, y, Integer.toHexString(color) + " " + text);
    }

    public void item(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) {
            record("item", x, y, BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + stack.getCount());
        }
    }

    public void nextStratum() {}

    /**
     * Drops the tooltip, whereas the game queues it to be drawn.
     */
    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, int x, int y) {}

    private void record(String what, int x, int y, String rest) {
        drawn.add(what + " " + (x + dx) + " " + (y + dy) + " " + rest);
    }
}
