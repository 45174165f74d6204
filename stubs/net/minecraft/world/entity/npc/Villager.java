// Game stand-in.
package net.minecraft.world.entity.npc;

import java.util.Map;

import net.minecraft.world.item.trading.*;

public class Villager implements Merchant {
    private final MerchantOffers offers = new MerchantOffers();

    public Villager(VillagerProfession profession, int level) {
        // Takes every listing up to level; the game picks some at random.
        VillagerTrades.TRADES.getOrDefault(profession, Map.of()).forEach((tier, listings) -> {
            if (tier <= level) {
                listings.forEach(listing -> offers.add(listing.getOffer(this)));
            }
        });
    }

    @Override
    public MerchantOffers getOffers() { return offers; }
}
