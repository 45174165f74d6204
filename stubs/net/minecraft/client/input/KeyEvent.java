// Game stand-in.
package net.minecraft.client.input;

/**
 * Holds only the key code; the game's record also carries scancode and modifiers.
 */
public record KeyEvent(int key) {
    public boolean isEscape() { return key == 256; }
}
