/*
 * Changes the behavior of class_355 while ModConfig.enabled is true; each injection checks that
 * flag first and otherwise leaves the original behavior alone. Header and footer setters are
 * cancelled and the stored texts are cleared, and at the start of method_1919 those texts are
 * cleared again. The latency icon is either skipped or replaced with colored millisecond text.
 * Returned player names are rewritten, and the player list stored in method_1919 is cut to the
 * configured limit. Every injection but the two setter hooks uses require = 0, so it is skipped if
 * its target does not resolve.
 */
package com.sollalor.mixin;

import com.sollalor.config.ModConfig;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_355;
import net.minecraft.class_5250;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public class PlayerListHudMixin {
    
    /**
     * Only its field_1772 is used, to measure and draw the ping text.
     */
    @Shadow @Final private class_310 field_2155;
    @Shadow private class_2561 field_2153;
    @Shadow private class_2561 field_2154;

    @Inject(method = "method_1925", at = @At("HEAD"), cancellable = true)
    private void onSetHeader(class_2561 header, CallbackInfo ci) {
        if (ModConfig.getInstance().enabled && ModConfig.getInstance().hideHeader) {
            this.field_2153 = null;
            ci.cancel();
        }
    }

    @Inject(method = "method_1924", at = @At("HEAD"), cancellable = true)
    private void onSetFooter(class_2561 footer, CallbackInfo ci) {
        if (ModConfig.getInstance().enabled && ModConfig.getInstance().hideFooter) {
            this.field_2154 = null;
            ci.cancel();
        }
    }

    @Inject(method = "method_1923", at = @At("HEAD"), cancellable = true, require = 0)
    private void onRenderLatencyIcon(class_332 context, int width, int x, int y, class_640 entry, CallbackInfo ci) {
        ModConfig config = ModConfig.getInstance();

        if (!config.enabled) {
            return;
        }

        if (config.pingMode == ModConfig.PingMode.HIDDEN) {
            ci.cancel();
        } else if (config.pingMode == ModConfig.PingMode.NUMERIC) {
            ci.cancel();
            
            // Negative values are clamped to 0 before the text is built.
            int ping = Math.max(0, entry.method_2959());
            String text = ping + "ms";
            
            int color;
            // For example, 99 is drawn green, 100 yellow, and 250 or more red.
            if (ping < 100) {
                color = 0xFF55FF55;
            } else if (ping < 250) {
                color = 0xFFFFFF55;
            } else {
                color = 0xFFFF5555;
            }

            // Right-aligns the text 2 pixels inside the cell; with x = 10, width = 100 and text
            // width 20, the text starts at 88.
            int textX = x + width - this.field_2155.field_1772.method_1727(text) - 2;
            int textY = y + 1;

            context.method_51433(
                this.field_2155.field_1772,
                text,
                textX,
                textY,
                color,
                !config.disableTextShadow
            );
        }
    }

    @Inject(method = "method_1918", at = @At("RETURN"), cancellable = true, require = 0)
    private void onGetPlayerName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        ModConfig config = ModConfig.getInstance();
        
        if (!config.enabled) {
            return;
        }

        class_2561 original = cir.getReturnValue();
        if (original == null) {
            return;
        }

        class_2561 processed = original;

        if (config.optimizeDonateRank) {
            processed = stripCustomFonts(processed);
        }

        if (config.hideTitles && entry.method_2966() != null) {
            String username = entry.method_2966().name();
            if (username != null && !username.isEmpty()) {
                String fullText = processed.getString();
                // Cuts after the last occurrence of the username. For example, with "Bob", the text
                // "[Bob] Bob King" becomes "[Bob] Bob".
                int usernameIndex = fullText.lastIndexOf(username);
                
                // Cut off everything that follows the username
                if (usernameIndex != -1) {
                    int endIndex = usernameIndex + username.length();
                    // Cuts only when something follows the name; if the name ends the text,
                    // control falls through to the general filter below.
                    if (endIndex < fullText.length()) {
                        String trimmed = fullText.substring(0, endIndex);
                        if (config.filterSpecialChars) {
                            // Keeps letters, digits, punctuation, separators, whitespace,
                            // underscore, brackets, $, < and >, and hyphen; all other characters
                            // are removed.
                            trimmed = trimmed.replaceAll("[^\\p{L}\\p{N}\\p{P}\\p{Z}\\s_\\[\\]\\$<>-]", "");
                        }
                        
                        class_5250 newText = class_2561.method_43470(trimmed);
                        // The rebuilt text is a flat string with only the top-level style, so
                        // styles held by sibling parts are lost.
                        newText.method_10862(processed.method_10866());
                        cir.setReturnValue(newText);
                        return;
                    }
                }
            }
        }

        if (config.filterSpecialChars) {
            String text = processed.getString();
            String filteredText = text.replaceAll("[^\\p{L}\\p{N}\\p{P}\\p{Z}\\s_\\[\\]\\$<>-]", "");
            class_5250 newText = class_2561.method_43470(filteredText);
            newText.method_10862(processed.method_10866());
            cir.setReturnValue(newText);
        } else {
            cir.setReturnValue(processed);
        }
    }

    /**
     * Rebuilds the text tree, giving each node its style passed through method_27704(null) and
     * appending a recursively processed copy of each sibling.
     */
    private class_5250 stripCustomFonts(class_2561 text) {
        class_5250 copy = text.method_27662();
        
        if (text.method_10866() != null) {
            copy.method_10862(text.method_10866().method_27704(null));
        }
        
        for (class_2561 sibling : text.method_10855()) {
            copy.method_10852(stripCustomFonts(sibling));
        }
        
        return copy;
    }

    @ModifyVariable(method = "method_1919", at = @At("STORE"), ordinal = 0, require = 0)
    private List<class_640> filterPlayerList(List<class_640> players) {
        ModConfig config = ModConfig.getInstance();
        
        if (!config.enabled || players == null) {
            return players;
        }

        if (config.maxPlayers > 0 && players.size() > config.maxPlayers) {
            return players.subList(0, config.maxPlayers);
        }

        return players;
    }

    @Inject(method = "method_1919", at = @At("HEAD"), require = 0)
    private void onRenderHead(class_332 context, int scaledWindowWidth, class_269 scoreboard,
                              class_266 objective, CallbackInfo ci) {
        ModConfig config = ModConfig.getInstance();
        
        if (!config.enabled) {
            return;
        }

        if (config.hideHeader) {
            this.field_2153 = null;
        }
        if (config.hideFooter) {
            this.field_2154 = null;
        }
    }
}
