/*
 * Builds a single centered column of buttons, each of which edits one field of the shared
 * ModConfig instance. Every click changes the value, rebuilds that button's label from the new
 * value and saves at once, so there is no separate apply step. Boolean settings toggle, the two
 * enum settings step to the next constant, and the player limit steps through a fixed preset list.
 * Closing the screen shows the parent it was built with, and a null parent leaves no screen. The §
 * codes in the labels color the value shown.
 */
package com.sollalor.gui;

import com.sollalor.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class SollaLorConfigScreen extends class_437 {
    /**
     * Screen to return to on close; null closes to no screen.
     */
    private final class_437 parent;

    public SollaLorConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Tab Optimizer Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Every button is 220 wide and starts at centerX - 110, which centers the column on the
        // screen.
        int centerX = this.field_22789 / 2;
        int startY = 32;
        int buttonWidth = 220;
        int buttonHeight = 20;
        // Button n sits at startY + spacing * n; for example the fourth button (n = 3) is at 32 +
        // 72 = 104.
        int spacing = 24;

        // Buttons change this shared instance directly rather than a copy, so edits take effect as
        // soon as they are made.
        ModConfig config = ModConfig.getInstance();

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Tab Optimizer: " + (config.enabled ? "§aENABLED" : "§cDISABLED")),
            button -> {
                // The label is rebuilt after the toggle, so it always shows the value that was
                // just saved.
                config.enabled = !config.enabled;
                button.method_25355(class_2561.method_43470("Tab Optimizer: " + (config.enabled ? "§aENABLED" : "§cDISABLED")));
                ModConfig.save();
            }).method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Player Heads: §e" + config.headsMode.name()),
            button -> {
                ModConfig.HeadsMode[] modes = ModConfig.HeadsMode.values();
                // Adding one and taking the remainder wraps the last constant back to the first;
                // with three constants, ordinal 2 becomes (2 + 1) % 3 = 0.
                config.headsMode = modes[(config.headsMode.ordinal() + 1) % modes.length];
                button.method_25355(class_2561.method_43470("Player Heads: §e" + config.headsMode.name()));
                ModConfig.save();
            }).method_46434(centerX - buttonWidth / 2, startY + spacing, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Ping Display: §e" + config.pingMode.name()),
            button -> {
                ModConfig.PingMode[] modes = ModConfig.PingMode.values();
                config.pingMode = modes[(config.pingMode.ordinal() + 1) % modes.length];
                button.method_25355(class_2561.method_43470("Ping Display: §e" + config.pingMode.name()));
                ModConfig.save();
            }).method_46434(centerX - buttonWidth / 2, startY + spacing * 2, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Hide Server Header: " + (config.hideHeader ? "§aYES" : "§cNO")),
            button -> {
                config.hideHeader = !config.hideHeader;
                button.method_25355(class_2561.method_43470("Hide Server Header: " + (config.hideHeader ? "§aYES" : "§cNO")));
                ModConfig.save();
            }).method_46434(centerX - buttonWidth / 2, startY + spacing * 3, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Hide Titles After Name: " + (config.hideTitles ? "§aYES" : "§cNO")),
            button -> {
                config.hideTitles = !config.hideTitles;
                button.method_25355(class_2561.method_43470("Hide Titles After Name: " + (config.hideTitles ? "§aYES" : "§cNO")));
                ModConfig.save();
            }).method_46434(centerX - buttonWidth / 2, startY + spacing * 4, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Optimize Donate Fonts: " + (config.optimizeDonateRank ? "§aYES" : "§cNO")),
            button -> {
                config.optimizeDonateRank = !config.optimizeDonateRank;
                button.method_25355(class_2561.method_43470("Optimize Donate Fonts: " + (config.optimizeDonateRank ? "§aYES" : "§cNO")));
                ModConfig.save();
            }).method_46434(centerX - buttonWidth / 2, startY + spacing * 5, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Filter Special Chars: " + (config.filterSpecialChars ? "§aYES" : "§cNO")),
            button -> {
                config.filterSpecialChars = !config.filterSpecialChars;
                button.method_25355(class_2561.method_43470("Filter Special Chars: " + (config.filterSpecialChars ? "§aYES" : "§cNO")));
                ModConfig.save();
            }).method_46434(centerX - buttonWidth / 2, startY + spacing * 6, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Max Players: §e" + (config.maxPlayers == 0 ? "UNLIMITED" : config.maxPlayers)),
            button -> {
                // A value of 0 is shown as UNLIMITED.
                int[] presets = {0, 20, 40, 60, 80, 100, 150, 200, 300, 500};
                // Cycle to the next preset; unknown values restart at the first one
                int current = 0;
                for (int i = 0; i < presets.length; i++) {
                    if (presets[i] == config.maxPlayers) {
                        // For example, 40 is found at index 2 and becomes presets[3] = 60, while
                        // 500 at index 9 wraps to presets[0] = 0.
                        current = (i + 1) % presets.length;
                        break;
                    }
                }
                config.maxPlayers = presets[current];
                button.method_25355(class_2561.method_43470("Max Players: §e" + (config.maxPlayers == 0 ? "UNLIMITED" : config.maxPlayers)));
                ModConfig.save();
            }).method_46434(centerX - buttonWidth / 2, startY + spacing * 7, buttonWidth, buttonHeight).method_46431());

        // Done sits 8 pixels below the normal step: 32 + 24 * 8 + 8 = 232.
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Done"),
            button -> this.method_25419()
        ).method_46434(centerX - buttonWidth / 2, startY + spacing * 8 + 8, buttonWidth, buttonHeight).method_46431());
    }

    @Override
    public void method_25419() {
        // Shows the parent screen, which may be null; nothing happens while field_22787 is null.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after super so the title appears over what super draws, centered at y = 12 in
        // opaque white.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFFFF);
    }
}
