package com.ralmeren.ioscolorwidgets;

import android.animation.ValueAnimator;

/**
 * Applies an animated value to a clear-text icon: kind 0 as its scale on both axes, any other
 * kind as its alpha.
 */
public final class UpdateListenerRelay implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public UpdateListenerRelay(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) owner;
        if (kind == 0) {
            delegate.iconView.setScaleX(value);
            delegate.iconView.setScaleY(value);
        } else {
            delegate.iconView.setAlpha(value);
        }
    }
}
