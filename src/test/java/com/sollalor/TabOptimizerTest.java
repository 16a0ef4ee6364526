package com.sollalor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class TabOptimizerTest {
    static final String SCREEN = "screen \"Tab Optimizer Settings\"";

    /** Starts a fresh game in target/<game> with that settings file (none when null), types the actions, returns the frames. */
    static String run(String game, String settings, String actions) throws Exception {
        // The folder sits under the working directory given to the process below, which matches
        // the stub loader's relative config dir.
        Path file = Files.createDirectories(Path.of("target", game, "config")).resolve("sollalor.json");
        Files.deleteIfExists(file);
        if (settings != null) Files.writeString(file, settings);
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfile.encoding=UTF-8",
            "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.KnotClient")
            .directory(Path.of("target", game).toFile()).redirectErrorStream(true).start();
        // Closing standard input ends Main's read loop, so the process exits and readAllBytes
        // returns.
        try (var in = process.getOutputStream()) {
            in.write((actions + "\n").getBytes("UTF-8"));
        }
        return new String(process.getInputStream().readAllBytes(), "UTF-8");
    }

    static void assertDrawn(String out, String lines) {
        for (String line : lines.split("\n")) assertTrue(out.contains(line), line + " in\n" + out);
    }

    @Test
    void keyOpensSettingsOnlyWithNoScreenOpen() throws Exception {
        String out = run("key", null, "key o\nmodmenu\nclick Done\nkey o");
        assertTrue(out.startsWith(SCREEN) && out.endsWith("screen \"Mods\"\n"), out);
        // The output starts with screen, so piece 1 is the first frame; its button count, 9,
        // matches the eight setting buttons clicked elsewhere plus Done.
        assertEquals(9, out.split("screen")[1].split("button").length - 1);
    }

    @Test
    void bothCommandsOpenSettingsAndDoneCloses() throws Exception {
        String out = run("commands", null, "/sollalor\nclick Done\n/tabopt\nclick Done\n/tabop");
        assertEquals(3, out.split(SCREEN).length);
        assertTrue(out.endsWith("error: Unknown or incomplete command: tabop\n"), out);
    }

    @Test
    void modMenuOpensSettingsAndDoneGoesBack() throws Exception {
        String out = run("modmenu", null, "modmenu\nclick Done");
        assertTrue(out.startsWith(SCREEN) && out.endsWith("screen \"Mods\"\n"), out);
    }

    @Test
    void eachButtonChangesItsSettingAndLabel() throws Exception {
        String out = run("buttons", null, "key o\nclick Tab\nclick Player\nclick Ping\nclick Ping\nclick Hide Server\n"
            + "click Hide Titles\nclick Optimize\nclick Filter\nclick Max\nclick Max");
        // Only the last frame is checked; the closing quote after 40 keeps a longer number from
        // matching.
        assertDrawn(out.substring(out.lastIndexOf("screen")), "Tab Optimizer: §cDISABLED\nPlayer Heads: §eDISABLED\n"
            + "Ping Display: §eHIDDEN\nHide Server Header: §aYES\nHide Titles After Name: §aYES\nOptimize Donate Fonts: §aYES\n"
            + "Filter Special Chars: §aYES\nMax Players: §e40\"");
        // an unknown value restarts the presets, the last goes back to UNLIMITED
        assertDrawn(run("max", "{\"maxPlayers\":7}", "key o\nclick Max"), "Max Players: §eUNLIMITED");
        assertDrawn(run("max", "{\"maxPlayers\":500}", "key o\nclick Max\nclick Max"), "Max Players: §e20");
    }

    @Test
    void settingsPersistAndBrokenFileGivesDefaults() throws Exception {
        run("persist", null, "key o\nclick Ping");
        String saved = Files.readString(Path.of("target/persist/config/sollalor.json"));
        assertDrawn(run("persist", saved, "key o"), "Ping Display: §eNUMERIC");
        assertDrawn(run("persist", "{\"pingMode\":", "key o"), "Ping Display: §eVANILLA");
    }

    @Test
    void hiddenHeaderAndFooterAreNotDrawn() throws Exception {
        String out = run("header", null, "header Before\nkey o\nclick Hide Server\nclick Done\nheader After\ntab");
        assertFalse(out.contains("text \"Before") || out.contains("text \"After"), out);
        assertFalse(run("footer", "{\"hideFooter\":true}", "footer Foot\ntab").contains("Foot"));
    }

    @Test
    void numericPingIsColouredByBandAndRightAligned() throws Exception {
        // Rows start at y 10 and step 9, with ping text one lower. Each ping ends at x 233 with 6
        // px a character, e.g. 209 + 4*6 for 99ms and 215 + 3*6 for 0ms. Bands change at 100 and
        // 250, and -5 shows as 0ms.
        assertDrawn(run("ping", null, "key o\nclick Ping\nclick Done\nplayer A 99\nplayer B 100\nplayer C 249\nplayer D 250\n"
            + "player E -5\ntab"), "text \"99ms\" 209 11 FF55FF55 shadow\ntext \"100ms\" 203 20 FFFFFF55 shadow\n"
            + "text \"249ms\" 203 29 FFFFFF55 shadow\ntext \"250ms\" 203 38 FFFF5555 shadow\ntext \"0ms\" 215 47 FF55FF55 shadow");
        assertDrawn(run("ping", "{\"pingMode\":\"NUMERIC\",\"disableTextShadow\":true}", "player A 1\ntab"), "FF55FF55\n");
        // (?s) lets . cross lines, so no ms text and no ping-icon line may appear anywhere.
        assertFalse(run("ping", "{\"pingMode\":\"HIDDEN\"}", "player A 1\ntab").matches("(?s).*(ms|ping).*"));
    }

    @Test
    void namesLoseFontsTitlesAndSymbols() throws Exception {
        // The notation parses into three parts, two with fonts; the expected line has no font=
        // suffix, and x 94 is the list's x 85 plus 9 for the head.
        assertDrawn(run("names", "{\"optimizeDonateRank\":true}", "player Bob 1 {a:r}[VIP] |{a:n}Bob| King\ntab"),
            "text \"[VIP] Bob King\" 94 10 FFFFFFFF shadow\n");
        assertDrawn(run("names", "{\"hideTitles\":true}", "player Bob 1 [Bob] Bob King\ntab"), "\"[Bob] Bob\"");
        // the name already ends the text, so the filter still runs
        assertDrawn(run("names", "{\"hideTitles\":true,\"filterSpecialChars\":true}", "player Bob 1 Zz9_[]$<>-!? ★Bob\ntab"),
            "\"Zz9_[]$<>-!? Bob\"");
    }

    @Test
    void maxPlayersCapsRows() throws Exception {
        // One Max click sets the 20 cap; 21 pieces means exactly 20 head P lines among 21 listed
        // players.
        String out = run("cap", null, "key o\nclick Max\nclick Done\n" + "player P 1\n".repeat(21) + "tab");
        assertEquals(21, out.split("head P").length);
    }

    @Test
    void disabledHeadsAreNotDrawn() throws Exception {
        String out = run("heads", null, "key o\nclick Player\nclick Done\nplayer Bob 1\ntab");
        // Labels such as Player Heads use a capital H, so a lowercase head can come only from a
        // head line.
        assertTrue(out.contains("text \"Bob\"") && !out.contains("head"), out);
    }

    @Test
    void disabledOptimizerDrawsTheGamesList() throws Exception {
        // Every other setting is ignored: the header, head, font suffix, ★ and ping icon all print
        // as the stub list draws them, with the row at y 20 under the header.
        assertDrawn(run("off", "{\"hideHeader\":true,\"pingMode\":\"HIDDEN\",\"headsMode\":\"DISABLED\",\"optimizeDonateRank\":true,"
            + "\"filterSpecialChars\":true}", "key o\nclick Tab\nclick Done\nheader Head\nplayer Bob 120 {a:r}★Bob\ntab"),
            "text \"Head\"\nhead Bob\ntext \"★Bob\" 94 20 FFFFFFFF shadow font=a:r\nping-icon 120");
    }
}
