// Game stand-in.
package net.minecraft.world.entity.npc;

import java.util.*;

import net.minecraft.world.item.trading.*;

public final class VillagerTrades {
    /**
     * Starts empty here; the game fills it with each profession's trades.
     */
    public static final Map<VillagerProfession, Map<Integer, List<ItemListing>>> TRADES = new HashMap<>();

    public interface ItemListing {
        MerchantOffer getOffer(Merchant trader);
    }
}
