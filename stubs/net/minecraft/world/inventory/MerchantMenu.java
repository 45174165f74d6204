// Game stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.trading.*;

public class MerchantMenu extends AbstractContainerMenu {
    /** Private in the game; the mod's access widener opens it. */
    public final Merchant trader;
    private final int level;

    public MerchantMenu(int containerId, Inventory inventory, Merchant trader, int level) {
        // Adds no slots; the game's menu has trade and inventory slots.
        super(MenuType.MERCHANT, containerId);
        this.trader = trader;
        this.level = level;
    }

    public MerchantOffers getOffers() { return trader.getOffers(); }
    public int getTraderLevel() { return level; }
}
