// Game stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    public boolean active = true;
    public boolean visible = true;
    protected int width;
    protected int height;
    private int x;
    private final int y;
    private final Component message;
    private boolean hovered;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public void setX(int x) { this.x = x; }
    public Component getMessage() { return message; }
    /**
     * Ignored here, whereas the game's widget keeps the tooltip to show on hover.
     */
    public void setTooltip(Tooltip tooltip) {}
    public boolean isHoveredOrFocused() { return hovered; }
    protected void onClick() {}
    protected abstract void extractContents(GuiGraphicsExtractor g, int mx, int my, float delta);

    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float delta) {
        hovered = visible && isMouseOver(mx, my);
        if (visible) {
            extractContents(g, mx, my, delta);
        }
    }

    @Override
    public boolean mouseClicked(double mx, double my) {
        if (!active || !visible || !isMouseOver(mx, my)) {
            return false;
        }
        // No click sound plays here, unlike in the game's widgets.
        onClick();
        return true;
    }

    private boolean isMouseOver(double mx, double my) {
        return mx >= x && my >= y && mx < x + width && my < y + height;
    }
}
