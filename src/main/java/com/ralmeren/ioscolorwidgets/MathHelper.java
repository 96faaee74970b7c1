package com.ralmeren.ioscolorwidgets;

/** Small arithmetic helpers. */
public final class MathHelper {
    private MathHelper() {
    }

    /** Returns value limited to the range min..max. */
    public static float clamp(float value, float min, float max) {
        return value > max ? max : Math.max(value, min);
    }
}
