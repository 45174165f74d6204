/*
 * Hides an edit box's text by drawing one asterisk per character while the box keeps the real
 * text.
 */
package dev.elterel.client;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public final class BagFeatureScreen {
    public static void mask(EditBox box) {
        box.setFormatter((text, start) -> Component.literal("*".repeat(text.length())).getVisualOrderText());
    }
}
