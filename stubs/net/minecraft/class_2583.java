package net.minecraft;

/** Stand-in for the game's text style: only the font, null for the default one. */
public record class_2583(class_2960 font) {
    public static final class_2583 field_24360 = new class_2583(null);

    public class_2583 method_27704(class_2960 font) {
        return new class_2583(font);
    }
}
