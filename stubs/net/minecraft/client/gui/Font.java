// Game stand-in.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class Font {
    /**
     * Uses a fixed six pixels per character, whereas the game's Font sums glyph widths.
     */
    public int width(String text) { return text.length() * 6; }

    public String plainSubstrByWidth(String text, int width) {
        return text.substring(0, Math.min(text.length(), width / 6));
    }

    public List<FormattedCharSequence> split(Component text, int width) {
        return text.getString().lines().map(FormattedCharSequence::new).toList();
    }
}
