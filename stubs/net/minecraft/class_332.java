package net.minecraft;

/** Stand-in for the game's draw context: prints each text it draws as a line. */
public class class_332 {
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_51439(renderer, text, centerX - renderer.method_1727(text.getString()) / 2, y, color, true);
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        method_51439(renderer, class_2561.method_43470(text), x, y, color, shadow);
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        StringBuilder line = new StringBuilder(String.format("text \"%s\" %d %d %08X", text.getString(), x, y, color));
        if (shadow) {
            line.append(" shadow");
        }
        appendFonts(text, line);
        System.out.println(line);
    }

    private static void appendFonts(class_2561 text, StringBuilder line) {
        // Only fonts are printed, for the text and then its siblings depth-first; the game's
        // styles also carry color, bold and more.
        if (text.method_10866().font() != null) {
            line.append(" font=").append(text.method_10866().font().id());
        }
        text.method_10855().forEach(sibling -> appendFonts(sibling, line));
    }
}
