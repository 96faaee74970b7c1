/*
 * Packs one of two deferred UI actions into a Runnable, with the action picked by an integer kind
 * only when run() is called.
 */
package com.ralmeren.ioscolorwidgets;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Deferred work chosen by kind. Kind 0 fades a ScrollbarAnimator out; any other kind calls
 * onScrollStateChanged(SCROLL_STATE_IDLE) on a StaggeredGridLayoutManager, which runs its
 * checkForGaps(). The target must have the type that its kind expects.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ScrollbarAnimator scrollbar = (ScrollbarAnimator) obj;
                // Only states 1 and 2 start a fade. Any other state returns and leaves the
                // animator untouched.
                int state = scrollbar.animationState;
                ValueAnimator valueAnimator = scrollbar.showHideAnimator;
                if (state != 2) {
                    if (state != 1) {
                        return;
                    }
                    // In state 1 an animation is still running, so it is cancelled before it is
                    // restarted. The new fade then starts from the value the old animation had
                    // reached.
                    valueAnimator.cancel();
                    // State 3 marks the fade-out. The animator runs from its current animated
                    // value to 0 over 500 ms, for example from 0.6 down to 0, instead of jumping.
                    scrollbar.animationState = 3;
                    valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                    valueAnimator.setDuration(500L);
                    valueAnimator.start();
                    return;
                }
                // State 2 skips the cancel and starts the same 500 ms fade to 0.
                scrollbar.animationState = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            default:
                ((StaggeredGridLayoutManager) obj).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                return;
        }
    }

    /**
     * Only stores its arguments. Nothing here checks that the target's type matches the kind.
     */
    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
