/*
 * Derives a bag's slot count, growth limit and next-row price from its stored row count, which is
 * three when unset.
 */
package dev.elterel;

import net.minecraft.world.item.ItemStack;

public record BagCapacity(int rows) {
    public record Cost(int leather, int emeralds) {}

    public static boolean valid(ItemStack stack) { return stack.is(ShepherdBackpacks.BAG); }
    public static BagCapacity of(ItemStack stack) { return new BagCapacity(stack.getOrDefault(ShepherdBackpacks.ROWS, 3)); }
    public int slots() { return rows * 9; }
    public boolean expandable() { return rows < 6; }
    /**
     * For example, three rows cost 3 leather and 15 emeralds.
     */
    public Cost cost() { return new Cost(rows, rows * 5); }
}
