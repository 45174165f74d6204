// Mixin stand-in: nothing applies it.
package org.spongepowered.asm.mixin;

public @interface Unique {}
