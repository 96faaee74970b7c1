/*
 * Holds the timing for an enter and exit fade, and computes an alpha value for a given time.
 */
package com.ralmeren.ioscolorwidgets;

public final class TransitionState {
    public long enterStart = Long.MIN_VALUE;
    public long exitStart = -1;
    public long lastTime = 0;
    public float fromValue;
    public float toValue;
    public int enterDuration;
    public int exitDuration;
    public int repeatCount;
    public float holdValue;

    /**
     * Before enterStart the result is 0. During entry it ramps from 0 to 0.5; for example,
     * enterDuration 200 at 100 ms in gives 0.25. After exitStart it rises from 1 - holdValue to 1.
     */
    public final float computeAlpha(long time) {
        float value;
        float t;

        if (time < enterStart) {
            return 0f;
        }
        // A negative exitStart, -1 by default, keeps the result in the entry branch.
        if (exitStart >= 0 && time >= exitStart) {
            // Clamping holds the progress at 1 once exitDuration has passed, so the alpha stays at
            // 1.
            float progress = MathHelper.clamp((float) (time - exitStart) / (float) exitDuration, 0f, 1f);
            value = 1f - holdValue;
            t = holdValue * progress;
            return value + t;
        } else {
            float progress = MathHelper.clamp((float) (time - enterStart) / (float) enterDuration, 0f, 1f);
            return 0.5f * progress;
        }
    }
}
