// Game stand-in.
package net.minecraft.client.gui.components;

import java.util.function.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Component hint;
    private Consumer<String> responder;
    private BiFunction<String, Integer, FormattedCharSequence> formatter = (text, start) -> new FormattedCharSequence(text);

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String getValue() { return value; }
    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public void setHint(Component hint) { this.hint = hint; }
    public void setFormatter(BiFunction<String, Integer, FormattedCharSequence> formatter) { this.formatter = formatter; }

    public void setValue(String value) {
        this.value = value.substring(0, Math.min(value.length(), maxLength));
        if (responder != null) {
            responder.accept(this.value);
        }
    }

    @Override
    public boolean charTyped(char character) {
        if (editable) {
            // Appends at the end, whereas the game's box inserts at the cursor and filters
            // characters.
            setValue(value + character);
        }
        return editable;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Only backspace (259) is handled, erasing the last character, whereas the game's box also
        // handles cursor keys.
        boolean erase = editable && event.key() == 259 && !value.isEmpty();
        if (erase) {
            setValue(value.substring(0, value.length() - 1));
        }
        return erase;
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor g, int mx, int my, float delta) {
        g.fill(getX(), getY(), getX() + width, getY() + height, 0xff000000);
        g.text(font, value.isEmpty() && hint != null ? hint.getVisualOrderText() : formatter.apply(value, 0),
                getX() + 4, getY() + (height - 8) / 2, editable ? 0xffe0e0e0 : 0xff707070, true);
    }
}
