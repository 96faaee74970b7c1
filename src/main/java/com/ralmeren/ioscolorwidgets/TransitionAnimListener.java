package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public final class TransitionAnimListener implements Animation.AnimationListener {
    /**
     * 0 comes from the view constructor and 1 from the fragment constructor; onAnimationEnd treats
     * any value other than 0 like 1.
     */
    public final int mode;

    /**
     * The animated view or fragment.
     */
    public final Object target;

    /**
     * The container view holding the animated content.
     */
    public final ViewGroup container;

    /**
     * The transition helper passed to the constructor.
     */
    public final Object helper;

    /**
     * The animation info or the callback passed to the constructor.
     */
    public final Object payload;


    /**
     * Constructor for a view animation; handled as mode 0.
     *
     * @param view             the view being animated
     * @param viewGroup        the container of the view
     * @param transitionEffect the transition effect
     * @param animationInfo    the animation info from the fragment package
     */
    public TransitionAnimListener(View view, ViewGroup viewGroup, TransitionEffect transitionEffect, androidx.fragment.app.OooO0o animationInfo) {
        this.mode = 0;
        this.payload = animationInfo;
        this.container = viewGroup;
        this.target = view;
        this.helper = transitionEffect;
    }

    /**
     * Called when the animation ends.
     * Posts a runnable to the container so the end is handled after the animation completes.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Mode 0 posts runnable kind 1 and mode 1 posts kind 0. The numbers are crossed, so keep
        // each pairing intact when changing either side.
        int i = this.mode;
        View view = container;
        switch (i) {
            case 0:
                view.post(new DeferredRunnable(this, 1));
                return;
            default:
                view.post(new DeferredRunnable(this, 0));
                return;
        }
    }

    /**
     * Start and repeat need no handling; all of the work happens at the end.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * Constructor for a fragment animation; handled as mode 1.
     *
     * @param viewGroup          the container view group of the fragment
     * @param fragment           the fragment involved in the animation
     * @param fragmentHelper     helper from the fragment package
     * @param transitionCallback the transition callback
     */
    public TransitionAnimListener(ViewGroup viewGroup, Fragment fragment, androidx.fragment.app.Oooo000 fragmentHelper, TransitionCallback transitionCallback) {
        this.mode = 1;
        this.container = viewGroup;
        this.target = fragment;
        this.helper = fragmentHelper;
        this.payload = transitionCallback;
    }
}
