// Game stand-in.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    class Context {}
}
