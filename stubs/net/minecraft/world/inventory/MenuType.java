// Game stand-in.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    /**
     * Not registered here, unlike the game's.
     */
    public static final MenuType<MerchantMenu> MERCHANT = new MenuType<>();
}
