package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in for a listed player: profile, latency and the display name the server sent. */
public class class_640 {
    private final GameProfile profile;
    private final int latency;
    private final class_2561 displayName;

    public class_640(GameProfile profile, int latency, class_2561 displayName) {
        this.profile = profile;
        this.latency = latency;
        this.displayName = displayName;
    }

    public GameProfile method_2966() {
        return profile;
    }

    public int method_2959() {
        return latency;
    }

    public class_2561 method_2971() {
        return displayName;
    }
}
