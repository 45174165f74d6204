/*
 * Tests read either the text lines of the last drawn frame or the open menu's state. Payloads sent
 * through ClientHooks reach their server handler directly in the same process, so their effect
 * shows as soon as send returns. Static state, such as BagTransforms and whatever the entrypoints
 * registered, carries over between tests, because Launcher runs the entrypoints only on its first
 * start.
 */
package dev.elterel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.elterel.calibration.CalibrationControls;
import dev.elterel.client.*;
import dev.elterel.platform.ClientHooks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;

/** Each job as the program joins it: the stand-in game boots the mod, a bag is worn, lines go to the screen. */
class BagJobsTest {
    private Minecraft game;
    private final ItemStack bag = new ItemStack(ShepherdBackpacks.BAG);

    @BeforeEach
    void start() throws Exception {
        game = Launcher.start();
        BagEquipment.of(game.player).setItem(0, bag);
    }

    /**
     * Draws a frame with no action, then one frame per line, and tests only the last frame. A
     * match is any text line ending in a space followed by the text, so "2" matches any text
     * ending in " 2". Callers that pass "" only want the inputs applied.
     */
    private boolean shows(String text, String... lines) {
        List<String> drawn = game.input("");
        for (String line : lines) {
            drawn = game.input(line);
        }
        return drawn.stream().anyMatch(line -> line.startsWith("text") && line.endsWith(" " + text));
    }

    private void upgradeAt(int villagerLevel, int menuLevel) {
        new Villager(VillagerProfession.SHEPHERD, villagerLevel).openTradingScreen(game.player, Component.literal("S"), menuLevel);
        ClientHooks.ClientPlayNetworking.send(new OpenUpgrade(game.player.containerMenu.containerId));
    }

    private BagMenu menu() {
        return (BagMenu) game.player.containerMenu;
    }

    @Test
    void groupEditorCreatesEditsAndRemovesGroups() {
        BackpackClient.open();
        // Key 259 is backspace, which the stub EditBox treats as erasing the last character.
        assertTrue(shows("Slots: 0 -> 5", "click 420 100", "click 430 65", "key 259", "type 5"));
        shows("", "click 140 65", "type !", "click 180 104", "click 440 320", "tick");
        assertEquals(new BagGroups.Group(1, "Group 1!", "minecraft:chest", 2, 5), menu().groups().group(1));
        // Group 1 with size 5 takes the last five of 27 slots, 22 to 26. groupRulesAndPreview
        // shows the same pattern with size 9, whose first slot is 27 − 9 = 18.
        assertEquals(List.of(22, 23, 24, 25, 26), menu().groupSlots());
        assertTrue(game.input("").contains("fill 311 149 329 167 ff3a5f8b"));
        assertTrue(shows("3 slots short.", "click 420 122", "click 430 65", "key 259", "type 30"));
        assertTrue(game.input("").contains("text 459 321 ff7a6a55 Save"));
        shows("", "click 360 320", "click 360 320", "tick");
        assertEquals(BagGroups.DEFAULT.groups(), menu().groups().groups());
        assertEquals(0, menu().selectedGroup());
        assertFalse(shows("Remove", "click 420 122"));
    }

    @Test
    void iconPickerSearchesTurnsPagesAndChooses() {
        BackpackClient.open();
        // Because shows matches by suffix, "2" and "1" here stand for any drawn text ending in
        // that digit.
        assertTrue(shows("2", "click 420 100", "click 200 136", "click 480 320"));
        assertTrue(shows("1", "click 450 320", "click 450 320", "click 480 320"));
        shows("", "click 140 60", "type red_wool", "click 140 90");
        assertInstanceOf(BagGroupEditor.class, game.screen);
        assertTrue(game.input("").contains("item 134 133 minecraft:red_wool 1"));
    }

    @Test
    void groupRulesAndPreview() {
        BagGroups one = BagGroups.DEFAULT.create(27, "A", "minecraft:chest", 1, 9);
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8), one.create(27, "B", "x", 0, 9).slots(0, 27));
        assertEquals(18, one.slots(1, 27).get(0));
        // Each lambda pairs with the message at the same position in the list: a blank name, size
        // 0, a non-numeric size, size 28 in 27 slots, and removing group 0. assertThrows returns
        // the exception, so its message can be collected.
        assertEquals(List.of("group_name", "group_size", "group_size", "group_space", "group_invalid"), Stream.<Executable>of(
                () -> one.create(27, " ", "x", 0, 1), () -> one.create(27, "B", "x", 0, 0), () -> BagGroups.size("nine"),
                () -> one.edit(27, 1, "A", "x", 1, 28), () -> one.remove(0))
                .map(broken -> assertThrows(IllegalArgumentException.class, broken).getMessage()).toList());
        BagMenu menu = new BagMenu(1, game.player.getInventory(), bag);
        assertEquals("group_invalid", BagCapacityView.preview(menu, false, 0, "27", "Bag", "x", 0, true).error());
        game.player.adventure = true;
        BackpackClient.open();
        assertTrue(shows("Groups are read-only here.", "click 420 100"));
        // Sending directly bypasses the screen, so the read-only result shows that the packet
        // handler enforces the rule as well.
        ClientHooks.ClientPlayNetworking.send(new BagFeaturePackets.GroupRequest(menu().containerId, 0, 1, 9, 0, "A", "x"));
        assertEquals("group_read_only", menu().groupResult());
    }

    @Test
    void lockedBagOpensWithItsPassword() {
        bag.set(ShepherdBackpacks.PASSWORD, "secret");
        BackpackClient.open();
        assertTrue(shows("***", "type abc"));
        assertTrue(shows("At least 4 characters.", "click 330 225"));
        assertTrue(shows("Wrong password.", "click 200 175", "type wrong", "click 330 225"));
        shows("", "click 200 175", "type secret", "click 330 225");
        assertInstanceOf(BagScreen.class, game.screen);
    }

    @Test
    void shepherdUpgradesTheWornBag() {
        upgradeAt(4, 4);
        // The && chain stops at the first miss. After the click, the frame also shows x 3 and x
        // 15, which match the leather and emeralds taken below.
        assertTrue(shows("3 rows, 27 slots", "click 190 170") && shows("x 3") && shows("x 15"));
        assertTrue(shows("3 rows, 27 slots", "click 300 170"));
        game.player.getInventory().add(new ItemStack(Items.LEATHER, 4));
        game.player.getInventory().add(new ItemStack(Items.EMERALD, 64));
        assertTrue(shows("4 rows, 36 slots", "click 300 170"));
        // 4 leather − 3 = 1 and 64 emeralds − 15 = 49, the amounts drawn earlier.
        assertEquals(1, game.player.getInventory().countItem(Items.LEATHER));
        assertEquals(49, game.player.getInventory().countItem(Items.EMERALD));
        bag.set(ShepherdBackpacks.ROWS, 6);
        // Setting ROWS on the stack changes the worn bag, and at 6 rows the upgrade refuses.
        assertTrue(shows("At the maximum.", "click 300 170"));
        shows("", "click 190 95");
        assertInstanceOf(MerchantScreen.class, game.screen);
        assertEquals(1, game.player.getInventory().countItem(ShepherdBackpacks.BAG));
    }

    @Test
    void upgradeNeedsALevelFourTraderThatSellsBags() {
        for (int[] levels : new int[][] {{3, 4}, {4, 3}}) {
            // A level-3 villager with a level-4 menu, and the reverse, both leave the merchant
            // screen open.
            upgradeAt(levels[0], levels[1]);
            assertInstanceOf(MerchantScreen.class, game.screen);
        }
        assertFalse(ShepherdBackpacks.hasSale(new Villager(VillagerProfession.SHEPHERD, 3).getOffers()));
    }

    @Test
    void wornBagIsDrawnInItsColour() {
        assertEquals("brown", BagEquipment.color(game.player));
        bag.set(ShepherdBackpacks.COLOR, "red");
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // The worn render and the GUI item render each submit one texture, so the list holds the
        // red texture twice.
        BagRenderer.worn(BagEquipment.color(game.player), new PoseStack(), collector, 0, 0);
        new BagRenderer().submit(new BagRenderer().extractArgument(bag), ItemDisplayContext.GUI, new PoseStack(), collector, 0, 0);
        assertEquals(Collections.nCopies(2, ShepherdBackpacks.id("textures/entity/bag/red.png")), collector.submitted);
        BagEquipment.of(game.player).setItem(0, ItemStack.EMPTY);
        assertNull(BagEquipment.color(game.player));
    }

    @Test
    void tuningChangesTheTransformOfTheViewShown() {
        InventoryScreen inventory = new InventoryScreen(game.player);
        game.setScreen(new BagTuningScreen(inventory));
        assertTrue(shows("GUI") && game.input("").contains("item 180 90 elterel:bag 1"));
        int revision = BagTransforms.revision();
        // The point 205, 25 hits the view button (200–220 by 20–38) and moves the view from GUI to
        // GROUND. The point 45, 55 hits the second button of the first row, rotation +X, so two
        // clicks give 0 + 15 + 15 = 30.
        shows("", "click 205 25", "click 45 55", "click 45 55");
        assertEquals(ItemDisplayContext.GROUND, ((BagTuningScreen) game.screen).previewView());
        assertEquals(30, BagTransforms.itemTransform(ItemDisplayContext.GROUND).rotation().x());
        assertEquals(revision + 2, BagTransforms.revision());
        // Key 256 is Escape, which closes this screen and returns to the inventory it was opened
        // from.
        shows("", "key 256");
        assertEquals(inventory, game.screen);
        System.setProperty("elterel.calibration", "true");
        assertTrue(CalibrationControls.enabled("elterel"));
        System.clearProperty("elterel.calibration");
        assertFalse(CalibrationControls.enabled("elterel"));
    }
}
