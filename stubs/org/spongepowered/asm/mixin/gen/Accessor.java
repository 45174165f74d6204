// Mixin stand-in: nothing applies it.
package org.spongepowered.asm.mixin.gen;

public @interface Accessor { String value(); }
