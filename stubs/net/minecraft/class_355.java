package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's player list: header, one row a listed player, footer. */
public class class_355 {
    private final class_310 field_2155;
    private class_2561 field_2153;
    private class_2561 field_2154;
    public final List<class_640> players = new ArrayList<>();

    public class_355(class_310 client) {
        this.field_2155 = client;
    }

    public void method_1925(class_2561 header) {
        this.field_2153 = header;
    }

    public void method_1924(class_2561 footer) {
        this.field_2154 = footer;
    }

    public class_2561 method_1918(class_640 entry) {
        return entry.method_2971() != null ? entry.method_2971() : class_2561.method_43470(entry.method_2966().name());
    }

    protected void method_1923(class_332 context, int width, int x, int y, class_640 entry) {
        System.out.println("ping-icon " + entry.method_2959());
    }

    /**
     * The game sorts entries, caps them at 80 and sizes columns to the names and scores; this
     * draws each player unsorted in one 150 px column, without scores.
     */
    public void method_1919(class_332 context, int scaledWindowWidth, class_269 scoreboard, class_266 objective) {
        List<class_640> list = new ArrayList<>(players);
        int width = 150;
        int x = (scaledWindowWidth - width) / 2;
        int y = 10;
        if (field_2153 != null) {
            context.method_51439(field_2155.field_1772, field_2153, x, y, -1, true);
            y += 10;
        }
        for (class_640 entry : list) {
            class_7532.method_44443(context, new class_2960(entry.method_2966().name()), x, y, 8, true, false);
            context.method_51439(field_2155.field_1772, method_1918(entry), x + 9, y, -1, true);
            method_1923(context, width, x, y, entry);
            y += 9;
        }
        if (field_2154 != null) {
            context.method_51439(field_2155.field_1772, field_2154, x, y + 1, -1, true);
        }
    }
}
