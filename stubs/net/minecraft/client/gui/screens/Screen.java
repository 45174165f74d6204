// Game stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen implements GuiEventListener {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> children = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void init() {}
    public void tick() {}
    public boolean isPauseScreen() { return true; }
    public void onClose() { minecraft.setScreen(null); }
    public List<? extends GuiEventListener> children() { return children; }
    protected void removeWidget(GuiEventListener widget) { children.remove(widget); }
    protected void setInitialFocus(GuiEventListener widget) { focused = widget; }
    public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float delta) {}

    protected void rebuildWidgets() {
        children.clear();
        focused = null;
        init();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Escape always closes the screen here, whereas the game's Screen first checks
        // shouldCloseOnEsc().
        if (event.isEscape()) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(event);
    }

    @Override
    public boolean charTyped(char character) { return focused != null && focused.charTyped(character); }

    @Override
    public boolean mouseClicked(double x, double y) {
        // A click may rebuild the widgets, so a copy is walked.
        for (AbstractWidget widget : List.copyOf(children)) {
            if (widget.mouseClicked(x, y)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }

    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float delta) {
        children.forEach(widget -> widget.extractRenderState(g, mx, my, delta));
    }
}
