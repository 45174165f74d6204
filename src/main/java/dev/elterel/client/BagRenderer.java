/*
 * Renders a bag by its color: for an item stack the color comes from BagEquipment.color, and the
 * model is submitted with a texture chosen by that color.
 */
package dev.elterel.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import dev.elterel.BagEquipment;
import dev.elterel.ShepherdBackpacks;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class BagRenderer implements SpecialModelRenderer<String> {
    public static void worn(String color, PoseStack poses, SubmitNodeCollector collector, int light, int overlay) {
        // For example, red picks elterel:textures/entity/bag/red.png.
        collector.submitModel(poses, ShepherdBackpacks.id("textures/entity/bag/" + color + ".png"), light, overlay);
    }

    @Override
    public void submit(String color, ItemDisplayContext context, PoseStack poses, SubmitNodeCollector collector,
                       int light, int overlay) {
        worn(color, poses, collector, light, overlay);
    }

    @Override
    public String extractArgument(ItemStack stack) { return BagEquipment.color(stack); }

    public record Unbaked() implements SpecialModelRenderer.Unbaked<String> {
        /**
         * Unbaked has no settings, so its codec is a unit holding one instance, and bake makes a
         * new renderer.
         */
        public static final MapCodec<Unbaked> CODEC = MapCodec.unit(new Unbaked());

        @Override
        public SpecialModelRenderer<String> bake() { return new BagRenderer(); }

        @Override
        public MapCodec<Unbaked> type() { return CODEC; }
    }
}
