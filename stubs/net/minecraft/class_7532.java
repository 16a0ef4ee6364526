package net.minecraft;

/** Stand-in for the game's player head drawer: prints the head it draws. */
public class class_7532 {
    public static void method_52722(class_332 context, class_8685 skinTextures, int x, int y, int size) {
        method_44443(context, new class_2960(skinTextures.name()), x, y, size, true, false);
    }

    public static void method_44443(class_332 context, class_2960 texture, int x, int y, int size, boolean hatVisible, boolean upsideDown) {
        System.out.printf("head %s %d %d %d%n", texture.id(), x, y, size);
    }
}
