// Game stand-in.
package net.minecraft.client.renderer.item;

public class ItemStackRenderState {
    /**
     * Stores nothing here, like the other setter; the game keeps these values.
     */
    public void setAnimated() {}

    public void appendModelIdentityElement(Object element) {}

    public static class LayerRenderState {
        public void setItemTransform(net.minecraft.client.renderer.block.model.ItemTransform transform) {}
    }
}
