// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item CHEST = register("chest");
    public static final Item EMERALD = register("emerald");
    public static final Item LEATHER = register("leather");
    public static final Item TRIPWIRE_HOOK = register("tripwire_hook");

    static {
        // The dyed blocks: enough items for a picker to turn pages.
        for (String color : ("white orange magenta light_blue yellow lime pink gray light_gray cyan purple"
                + " blue brown green red black").split(" ")) {
            for (String kind : ("wool carpet dye bed banner candle concrete terracotta stained_glass").split(" ")) {
                // Each becomes a plain Item here; in the game these are block or dye items.
                register(color + "_" + kind);
            }
        }
    }

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.parse(name), new Item());
    }
}
