package com.ralmeren.ioscolorwidgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shows a clear-text icon when its show animation starts (kind 0), or hides it when its hide
 * animation ends (any other kind).
 */
public final class AnimatorListenerRelay extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public AnimatorListenerRelay(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            ((ClearTextEndIconDelegate) owner).layout.setEndIconVisible(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind != 0) {
            ((ClearTextEndIconDelegate) owner).layout.setEndIconVisible(false);
        }
    }
}
