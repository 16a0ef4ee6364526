package net.minecraft;

/** Stand-in for the game's text renderer: every character is 6 px wide. */
public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
