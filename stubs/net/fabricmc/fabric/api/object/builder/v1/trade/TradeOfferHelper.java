// Loader stand-in.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.world.entity.npc.*;

public final class TradeOfferHelper {
    public static void registerVillagerOffers(VillagerProfession profession, int level,
                                              Consumer<List<VillagerTrades.ItemListing>> factories) {
        factories.accept(VillagerTrades.TRADES.computeIfAbsent(profession, key -> new HashMap<>())
                .computeIfAbsent(level, key -> new ArrayList<>()));
    }
}
