/*
 * Gives Mod Menu a factory that builds the settings screen with the screen Mod Menu passes in as
 * its parent, so Done returns there.
 */
package com.sollalor.integration;

import com.sollalor.gui.SollaLorConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return SollaLorConfigScreen::new;
    }
}
