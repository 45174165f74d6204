// Game stand-in.
package net.minecraft.client.renderer.special;

public class SpecialModelRenderers {}
