/*
 * Starts a client through Launcher.start, puts a new bag in the player's worn slot, and applies
 * each command-line argument in order. It then opens a screen and feeds standard input lines to
 * the client, printing what it shows after each one. When several password words are given, the
 * last one becomes the bag's password.
 */
package dev.elterel.example;

import java.util.Scanner;

import dev.elterel.BagEquipment;
import dev.elterel.OpenUpgrade;
import dev.elterel.ShepherdBackpacks;
import dev.elterel.client.BackpackClient;
import dev.elterel.platform.ClientHooks;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The README's start: see there for its arguments and input lines. */
public final class Example {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = Launcher.start();
        ItemStack bag = new ItemStack(ShepherdBackpacks.BAG);
        BagEquipment.of(minecraft.player).setItem(0, bag);
        for (String arg : args) {
            switch (arg) {
                case "adventure" -> minecraft.player.adventure = true;
                // Gives a full stack each of leather and emeralds and opens a level-4 shepherd's
                // trades, so the server's trader-level check for upgrades can pass.
                case "shepherd" -> {
                    minecraft.player.getInventory().add(new ItemStack(Items.LEATHER, 64));
                    minecraft.player.getInventory().add(new ItemStack(Items.EMERALD, 64));
                    new Villager(VillagerProfession.SHEPHERD, 4).openTradingScreen(minecraft.player,
                            Component.literal("Shepherd"), 4);
                }
                default -> bag.set(ShepherdBackpacks.PASSWORD, arg);
            }
        }
        // With no screen open, the worn bag is requested. After the shepherd argument the trade
        // screen is open, so the upgrade menu for that container is requested instead.
        if (minecraft.screen == null) {
            BackpackClient.open();
        } else {
            ClientHooks.ClientPlayNetworking.send(new OpenUpgrade(minecraft.player.containerMenu.containerId));
        }
        Scanner in = new Scanner(System.in);
        // The first pass sends an empty line, so the starting screen is printed before any input
        // is read. The loop ends when standard input has no more lines.
        for (String line = ""; line != null; line = in.hasNextLine() ? in.nextLine() : null) {
            String drawn = String.join("\n", minecraft.input(line));
            System.out.println("> " + line + "\n" + (minecraft.screen == null ? "no screen"
                    : minecraft.screen.getClass().getSimpleName()) + "\n" + drawn);
        }
    }
}
