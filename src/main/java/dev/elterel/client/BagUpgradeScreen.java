/*
 * Drives the bag upgrade screen. init builds four buttons, and those with actions pass a button id
 * to the menu through send: 2 for trade, 1 for use worn, and 16 plus the bag's row count for add
 * row. extractBackground runs every frame. It refreshes the trade button's visibility and whether
 * the upgrade button is active, then draws the backdrop, the frame and a box behind each slot.
 * extractLabels draws the hint and the row and slot counts. It also draws the leather and emerald
 * cost, or the max-rows text, but only when BagCapacity.valid accepts the bag.
 */
package dev.elterel.client;

import dev.elterel.BagCapacity;
import dev.elterel.BagUpgradeMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Bag upgrade screen: shows the bag's rows, the cost of the next row and the upgrade button. */
public final class BagUpgradeScreen extends AbstractContainerScreen<BagUpgradeMenu> {
  /**
   * Kept as fields so extractBackground can change the upgrade button's active state and the trade
   * button's visibility each frame after init.
   */
  private BagButton upgrade;
  private BagButton trade;

  public BagUpgradeScreen(BagUpgradeMenu menu, Inventory inventory, Component title) {
    // Fixed image size of 300 by 206, within which the frame, the buttons and the label offsets
    // are laid out.
    super(menu, inventory, title, 300, 206);
  }

  /**
   * Sends the id as an inventory button click for this menu's container id, so the menu on the
   * server side gets it.
   */
  private void send(int id) {
    minecraft.gameMode.handleInventoryButtonClick(menu.containerId, id);
  }

  @Override
  protected void init() {
    super.init();
    trade =
        addRenderableWidget(
            new BagButton(
                leftPos + 16,
                topPos + 12,
                92,
                20,
                Component.translatable("elterel.trade"),
                () -> send(2)));
    // Initial value only; extractBackground sets it again every frame from the same condition.
    trade.visible = !menu.atTable();
    var tab =
        addRenderableWidget(
            new BagButton(
                leftPos + 112,
                topPos + 12,
                172,
                20,
                Component.translatable("elterel.upgrade_tab"),
                () -> {}));
    // The tab is the label of the current page: it can't be clicked and its action does nothing.
    tab.active = false;
    addRenderableWidget(
        new BagButton(
            leftPos + 16,
            topPos + 91,
            90,
            16,
            Component.translatable("elterel.use_worn"),
            () -> send(1)));
    // Rows are read when the button is clicked, not at init, so a click on a three-row bag sends
    // 19.
    upgrade =
        addRenderableWidget(
            new BagButton(
                leftPos + 124,
                topPos + 91,
                160,
                16,
                Component.translatable("elterel.add_row"),
                // Button id is 16 plus the bag's current row count.
                () ->
                    send(
                        16
                            + BagCapacity.of(menu.bag()).rows())));
  }

  @Override
  public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float delta) {
    // Setting these every frame shows changes in menu state without running init again.
    trade.visible = !menu.atTable();
    upgrade.active = menu.canUpgrade(minecraft.player);
    // Translucent dark wash over the whole screen, drawn before the frame so the frame sits on
    // top.
    g.fill(0, 0, width, height, 0xB0090807);
    BagScreen.frame(g, leftPos, topPos, imageWidth, imageHeight);
    // Slot coordinates are relative to the image, so leftPos and topPos are added. Each slot gets
    // an 18 by 18 border with a 16 by 16 dark fill inside it.
    for (Slot slot : menu.slots) {
      int x = leftPos + slot.x;
      int y = topPos + slot.y;
      g.fill(x - 1, y - 1, x + 17, y + 17, 0xFF806748);
      g.fill(x, y, x + 16, y + 16, 0xFF211A13);
    }
    // Starts a new stratum, so anything drawn after the background is layered above these fills.
    g.nextStratum();
  }

  @Override
  protected void extractLabels(GuiGraphicsExtractor g, int mx, int my) {
    // Shown only when atTable is true, which is when the trade button is hidden, so the label
    // takes the place the button would have used.
    if (menu.atTable())
      g.text(
          font,
          Component.translatable("elterel.feature_workshop"),
          16,
          18,
          0xFFE6D8BF,
          false);
    g.text(
        font, Component.translatable("elterel.upgrade_hint"), 16, 42, 0xFFE6D8BF, false);
    // For a bag that isn't valid, only the hint and the inventory title are drawn.
    if (BagCapacity.valid(menu.bag())) {
      var capacity = BagCapacity.of(menu.bag());
      g.text(
          font,
          Component.translatable(
              "elterel.rows", capacity.rows(), capacity.slots()),
          124,
          60,
          0xFFE6D8BF,
          false);
      if (capacity.expandable()) {
        var cost = capacity.cost();
        // Each item icon is 16 pixels wide, and its count is drawn 21 pixels to the right and 5
        // lower, so the count lines up with the icon's middle.
        g.item(new ItemStack(Items.LEATHER), 124, 75);
        g.text(font, "x " + cost.leather(), 145, 80, 0xFFE6D8BF, false);
        g.item(new ItemStack(Items.EMERALD), 206, 75);
        g.text(font, "x " + cost.emeralds(), 227, 80, 0xFFE6D8BF, false);
      } else {
        g.text(
            font,
            Component.translatable("elterel.max_rows"),
            124,
            80,
            0xFFAD9C81,
            false);
      }
    }
    g.text(font, playerInventoryTitle, 69, 109, 0xFFAD9C81, false);
  }
}
