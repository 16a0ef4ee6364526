package net.minecraft;

import java.util.List;

/** Stand-in for the game's text: a content string with a style and siblings. */
public interface class_2561 {
    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    String getString();

    class_2583 method_10866();

    List<class_2561> method_10855();

    class_5250 method_27662();
}
