/*
 * A 16-pixel-high widget that shows a label, a used/capacity count and a filled bar. Both values
 * and the tooltip are pulled from suppliers on every draw, so it follows changes.
 */
package dev.elterel.client;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public final class BagCapacityMeter extends AbstractWidget {
    private final Supplier<BagCapacityView.Usage> usage;
    private final Supplier<Component> details;

    public BagCapacityMeter(int x, int y, int width, Component label, Supplier<BagCapacityView.Usage> usage,
                            Supplier<Component> details) {
        super(x, y, width, 16, label);
        this.usage = usage;
        this.details = details;
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor g, int mx, int my, float delta) {
        var font = Minecraft.getInstance().font;
        BagCapacityView.Usage value = usage.get();
        String count = value.slots() + "/" + value.capacity();
        setTooltip(Tooltip.create(details.get()));
        g.text(font, getMessage(), getX(), getY(), 0xffad9c81, false);
        g.text(font, count, getX() + width - font.width(count), getY(), 0xffe6d8bf, false);
        // A dark track from 10 to 15 pixels down, under the text.
        g.fill(getX(), getY() + 10, getX() + width, getY() + 15, 0xff211a13);
        // The bar width scales with slots, capped at capacity: 12 of 27 on a 100-wide meter fills
        // 44 pixels, as integer division rounds down.
        g.fill(getX(), getY() + 10, getX() + width * Math.min(value.slots(), value.capacity()) / value.capacity(),
                getY() + 15, 0xffb08a3a);
    }
}
