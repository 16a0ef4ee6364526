package com.sollalor.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings kept in sollalor.json in the game's config folder. The defaults leave the tab list as
 * the game draws it.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig instance = new ModConfig();

    public boolean enabled = true;
    public boolean hideHeader;
    public boolean hideFooter;
    public boolean hideTitles;
    public boolean optimizeDonateRank;
    public boolean filterSpecialChars;
    public boolean disableTextShadow;
    // 0 means no limit
    public int maxPlayers = 0;
    public HeadsMode headsMode = HeadsMode.NORMAL;
    public PingMode pingMode = PingMode.VANILLA;

    public enum HeadsMode { NORMAL, DISABLED }

    // VANILLA keeps the game's own latency icon
    public enum PingMode { VANILLA, NUMERIC, HIDDEN }

    public static ModConfig getInstance() {
        return instance;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("sollalor.json");
    }

    /** A missing or unreadable file gives the defaults. */
    public static void load() {
        ModConfig loaded = null;
        try (Reader reader = Files.newBufferedReader(file())) {
            loaded = GSON.fromJson(reader, ModConfig.class);
        } catch (Exception e) {
            // keep the defaults
        }
        instance = loaded != null ? loaded : new ModConfig();
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            System.err.println("Could not save " + file + ": " + e);
        }
    }
}
