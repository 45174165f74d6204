// Mixin stand-in: nothing applies it.
package org.spongepowered.asm.mixin.injection;

public @interface Constant {}
