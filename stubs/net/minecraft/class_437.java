package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's screen: a title and buttons, laid out when opened. */
public class class_437 {
    public final class_2561 field_22785;
    public final List<class_4185> buttons = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        // The height argument is ignored; the game's screen stores it too.
        this.field_22789 = width;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {}

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        buttons.forEach(class_4185::render);
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }
}
