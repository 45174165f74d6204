/*
 * Registers the bag item, its data components and three menu types when the class loads. On
 * initialization it adds the shepherd's bag trade and the server handlers for the bag packets.
 * Each handler acts only when the player's open menu has the expected type and the packet's
 * container id, so stale or misdirected packets are ignored. Opening the worn bag goes through
 * openWorn, which shows the lock menu instead while the bag has a password.
 */
package dev.elterel;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public final class ShepherdBackpacks implements ModInitializer {
    /**
     * Static fields register in declaration order as the class initializes, so all registration
     * happens on first use of the class.
     */
    public static final Item BAG = Registry.register(BuiltInRegistries.ITEM, id("bag"), new Item());
    public static final DataComponentType<Integer> ROWS = component("rows");
    public static final DataComponentType<String> COLOR = component("color");
    public static final DataComponentType<BagGroups> GROUPS = component("groups");
    public static final DataComponentType<List<ItemStack>> CONTENTS = component("contents");
    public static final DataComponentType<String> PASSWORD = component("password");
    public static final MenuType<BagMenu> BAG_MENU = menu("bag");
    public static final MenuType<BagUpgradeMenu> UPGRADE_MENU = menu("upgrade");
    public static final MenuType<BagLockMenu> LOCK_MENU = menu("lock");

    /**
     * All ids use the elterel namespace; for example, id("bag") is elterel:bag.
     */
    public static Identifier id(String path) { return Identifier.fromNamespaceAndPath("elterel", path); }

    private static <T> DataComponentType<T> component(String name) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, id(name), new DataComponentType<>());
    }

    private static <T extends AbstractContainerMenu> MenuType<T> menu(String name) {
        return Registry.register(BuiltInRegistries.MENU, id(name), new MenuType<>());
    }

    /**
     * True when any offer sells a bag; upgrades are opened only at such traders.
     */
    public static boolean hasSale(MerchantOffers offers) {
        return offers.stream().anyMatch(offer -> offer.getResult().is(BAG));
    }

    @Override
    public void onInitialize() {
        // Level-4 shepherds sell one bag for 20 emeralds.
        TradeOfferHelper.registerVillagerOffers(VillagerProfession.SHEPHERD, 4, factories -> factories.add(
                trader -> new MerchantOffer(new ItemStack(Items.EMERALD, 20), new ItemStack(BAG))));
        ServerPlayNetworking.registerGlobalReceiver(BagFeaturePackets.OpenWorn.TYPE,
                (payload, context) -> openWorn(context.player(), false));
        ServerPlayNetworking.registerGlobalReceiver(BagFeaturePackets.GroupRequest.TYPE, (payload, context) -> {
            // Requests for a menu that is not the open bag menu are dropped without a reply.
            if (context.player().containerMenu instanceof BagMenu menu && menu.containerId == payload.containerId()) {
                menu.request(payload.operation(), payload.group(), payload.slots(), payload.name(), payload.icon(),
                        payload.palette());
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(BagFeaturePackets.Action.TYPE, (payload, context) -> {
            Player player = context.player();
            // Only operation 7, the unlock, is handled, and only while the lock menu is still
            // open.
            if (payload.operation() == 7 && player.containerMenu instanceof BagLockMenu lock
                    && lock.containerId == payload.containerId()) {
                // Compares with the password of the bag worn now. Without a worn bag or a password
                // the comparison is false, and the wrong-password key goes back.
                if (payload.text().equals(BagEquipment.of(player).getItem(0).get(PASSWORD))) {
                    openWorn(player, true);
                } else {
                    ServerPlayNetworking.send(player, new BagFeaturePackets.Result(lock.containerId, "feature_password_wrong"));
                }
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(OpenUpgrade.TYPE, (payload, context) -> {
            // Needs trader level 4 or above and a bag among the offers; the new menu keeps the
            // trader and level so button 2 can reopen trading.
            if (context.player().containerMenu instanceof MerchantMenu menu && menu.containerId == payload.containerId()
                    && menu.getTraderLevel() >= 4 && hasSale(menu.getOffers())) {
                context.player().openMenu(new SimpleMenuProvider((id, inventory, player) -> new BagUpgradeMenu(
                        id, inventory, menu.trader, menu.getTraderLevel()), Component.translatable("elterel.upgrade_tab")));
            }
        });
    }

    /** Opens the worn bag, or its lock while it has a password that was not just given. */
    private static void openWorn(Player player, boolean unlocked) {
        ItemStack bag = BagEquipment.of(player).getItem(0);
        // Nothing opens when the worn slot holds no bag.
        if (BagCapacity.valid(bag)) {
            // unlocked is true only after a matching password, so the lock is skipped for that one
            // opening.
            player.openMenu(unlocked || bag.get(PASSWORD) == null
                    ? new SimpleMenuProvider((id, inventory, owner) -> new BagMenu(id, inventory, bag),
                            Component.translatable("item.elterel.bag"))
                    : new SimpleMenuProvider((id, inventory, owner) -> new BagLockMenu(id),
                            Component.translatable("elterel.feature_locked")));
        }
    }
}
