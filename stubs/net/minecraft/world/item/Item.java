// Game stand-in.
package net.minecraft.world.item;

public class Item {
    public String getDescriptionId() {
        return "item." + net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.');
    }
}
