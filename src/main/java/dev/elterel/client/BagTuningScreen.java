/*
 * Calibration screen for the bag's item transforms. One button steps through every display
 * context, and eighteen buttons nudge the shown context's rotation, translation or scale. Each
 * frame draws the context's name, a bag item and the current transform as text. Closing returns to
 * the inventory screen it was opened from.
 */
package dev.elterel.client;

import dev.elterel.ShepherdBackpacks;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class BagTuningScreen extends Screen {
    private static final ItemDisplayContext[] VIEWS = ItemDisplayContext.values();
    private final InventoryScreen parent;
    private int view = ItemDisplayContext.GUI.ordinal();

    public BagTuningScreen(InventoryScreen parent) {
        super(Component.translatable("elterel.calibrate"));
        this.parent = parent;
    }

    public ItemDisplayContext previewView() { return VIEWS[view]; }
    @Override public void onClose() { ClientPlatform.setScreen(minecraft, parent); }

    @Override
    protected void init() {
        // Wraps from the last context back to the first.
        addRenderableWidget(new BagButton(200, 20, 20, 18, Component.literal(">"), () -> view = (view + 1) % VIEWS.length));
        // A row each for rotation (in degrees), translation and scale; a minus and a plus per axis.
        float[] steps = {15, 0.5f, 0.05f};
        for (int i = 0; i < 18; i++) {
            // Each row holds six buttons. For i = 7: part is 7/6 = 1 (translation), axis is 7/2 %
            // 3 = 0 (X), and because i is odd the step is +0.5. That button sits at x 20 + 1·24 =
            // 44, y 74. The lambda calls previewView() when clicked, so a nudge goes to whichever
            // view is shown at that moment.
            int part = i / 6;
            int axis = i / 2 % 3;
            float step = i % 2 == 0 ? -steps[part] : steps[part];
            addRenderableWidget(new BagButton(20 + i % 6 * 24, 50 + part * 24, 20, 18,
                    Component.literal((step < 0 ? "-" : "+") + "XYZ".charAt(axis)),
                    () -> BagTransforms.nudge(previewView(), part, axis, step)));
        }
        addRenderableWidget(new BagButton(20, 130, 70, 18, Component.translatable("elterel.done"), this::onClose));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float delta) {
        BagScreen.frame(g, 10, 10, 230, 150);
        g.text(font, previewView().name(), 50, 25, 0xffe6d8bf, false);
        g.item(new ItemStack(ShepherdBackpacks.BAG), 180, 90);
        g.text(font, BagTransforms.itemTransform(previewView()).toString(), 20, 150, 0xffad9c81, false);
        super.extractRenderState(g, mx, my, delta);
    }
}
