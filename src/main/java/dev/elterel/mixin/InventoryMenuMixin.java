/*
 * After each inventory menu constructor finishes, appends one slot backed by index 0 of the
 * owner's bag equipment. Because it is added last, its menu index follows all of the game's own
 * slots.
 */
package dev.elterel.mixin;

import dev.elterel.BagEquipment;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Adds the worn bag's slot to the player's inventory menu, where the inventory screen frames it. */
@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin extends AbstractContainerMenu {
    /**
     * Mixin never runs this constructor. It exists only because AbstractContainerMenu has no
     * no-argument constructor and the class must still compile.
     */
    protected InventoryMenuMixin() { super(null, 0); }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void equipment(Inventory inventory, boolean active, Player owner, CallbackInfo ci) {
        addSlot(new Slot(BagEquipment.of(owner), 0, 77, 44));
    }
}
