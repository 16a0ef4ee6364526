package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's key binding: it registers on its key code and counts presses. */
public class class_304 {
    private static final Map<Integer, class_304> BY_KEY = new HashMap<>();
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        BY_KEY.put(code, this);
    }

    /** A key press from the game; keys are GLFW key codes. */
    public static void method_1420(int code) {
        class_304 binding = BY_KEY.get(code);
        if (binding != null) {
            binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public enum class_11900 { field_62556 }
}
