/*
 * A button that runs its action when pressed and draws the bag frame with its label centered.
 */
package dev.elterel.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public final class BagButton extends Button {
    public BagButton(int x, int y, int width, int height, Component label, Runnable action) {
        super(x, y, width, height, label, button -> action.run(), DEFAULT_NARRATION);
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor g, int mx, int my, float delta) {
        var font = Minecraft.getInstance().font;
        BagScreen.frame(g, getX(), getY(), width, height);
        // The label is centered on both axes, taking text as 8 pixels high, so an 18-high button
        // puts the text 5 pixels down; inactive buttons use a darker color.
        g.text(font, getMessage(), getX() + (width - font.width(getMessage().getString())) / 2,
                getY() + (height - 8) / 2, active ? 0xffe6d8bf : 0xff7a6a55, false);
    }
}
