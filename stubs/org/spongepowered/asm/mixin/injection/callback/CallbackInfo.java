// Mixin stand-in: nothing applies it.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {}
