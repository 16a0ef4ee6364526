/*
 * Cancels the two targeted class_7532 drawing methods when the mod is enabled and the heads mode
 * is DISABLED. Any other heads mode, or a disabled mod, lets them run unchanged. Both hooks use
 * require = 0, so a target that does not resolve is skipped rather than failing to load.
 */
package com.sollalor.mixin;

import com.sollalor.config.ModConfig;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_7532;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7532.class)
public class PlayerSkinDrawerMixin {
    /**
     * Targets method_52722 by its full descriptor.
     */
    @Inject(method = "method_52722(Lnet/minecraft/class_332;Lnet/minecraft/class_8685;III)V", at = @At("HEAD"), cancellable = true, require = 0)
    private static void onDrawSkin(class_332 context, class_8685 skinTextures, int x, int y, int size, CallbackInfo ci) {
        ModConfig config = ModConfig.getInstance();
        
        if (!config.enabled) {
            return;
        }

        // Only DISABLED cancels; every other HeadsMode value leaves drawing to the original
        // method.
        if (config.headsMode == ModConfig.HeadsMode.DISABLED) {
            ci.cancel();
        }
    }

    /**
     * This overload is matched by its descriptor alone. Because of require = 0, the mixin still
     * loads if it does not resolve.
     */
    @Inject(method = "*(Lnet/minecraft/class_332;Lnet/minecraft/class_2960;IIIZZ)V", at = @At("HEAD"), cancellable = true, require = 0)
    private static void onDrawSkinDetailed(class_332 context, class_2960 texture, int x, int y, int size, boolean hatVisible, boolean upsideDown, CallbackInfo ci) {
        ModConfig config = ModConfig.getInstance();
        
        if (!config.enabled) {
            return;
        }

        if (config.headsMode == ModConfig.HeadsMode.DISABLED) {
            ci.cancel();
        }
    }
}
