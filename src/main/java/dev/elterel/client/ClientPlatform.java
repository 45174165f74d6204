/*
 * Static wrappers that set and read the client's current screen through the given Minecraft
 * instance.
 */
package dev.elterel.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ClientPlatform {
    public static void setScreen(Minecraft minecraft, Screen screen) { minecraft.setScreen(screen); }
    public static Screen screen(Minecraft minecraft) { return minecraft.screen; }
}
