// Game stand-in: a 640 by 360 window whose one player is client and server at once.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public final class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final Player player = new Player();
    public Screen screen;
    private int mouseX = -1;
    private int mouseY = -1;

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }

    public void setScreen(Screen screen) {
        // The old screen gets no removed() call here, unlike in the game's setScreen.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 640, 360);
        }
    }

    /** Takes an input line (click X Y, type TEXT, key CODE or tick) and gives what the screen then draws. */
    public List<String> input(String line) {
        String[] words = line.strip().split(" ");
        String text = line.strip().substring(words[0].length()).strip();
        if (screen != null) {
            switch (words[0]) {
                case "click" -> screen.mouseClicked(mouseX = Integer.parseInt(words[1]), mouseY = Integer.parseInt(words[2]));
                case "type" -> text.chars().forEach(c -> screen.charTyped((char) c));
                case "key" -> screen.keyPressed(new KeyEvent(Integer.parseInt(text)));
                case "tick" -> screen.tick();
                default -> { }
            }
        }
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        if (screen != null) {
            screen.extractBackground(g, mouseX, mouseY, 0);
            screen.extractRenderState(g, mouseX, mouseY, 0);
        }
        return g.drawn;
    }
}
