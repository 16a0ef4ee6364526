package net.minecraft;

/** Stand-in for the game's player head drawer: prints the head it draws. */
public class class_7532 {
    public static void method_52722(class_332 context, class_8685 skinTextures, int x, int y, int size) {
        System.out.printf("head %s %d %d %d%n", skinTextures.name(), x, y, size);
    }
}
