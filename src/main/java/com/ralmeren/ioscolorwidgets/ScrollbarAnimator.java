package com.ralmeren.ioscolorwidgets;

import android.animation.ValueAnimator;

/**
 * A scrollbar's show/hide animation: its state (0 hidden, 1 fading in, 2 shown, 3 fading out) and
 * the animator of its alpha, which DeferredAction kind 0 fades out.
 */
public final class ScrollbarAnimator {
    public int animationState;
    public ValueAnimator showHideAnimator;
}
