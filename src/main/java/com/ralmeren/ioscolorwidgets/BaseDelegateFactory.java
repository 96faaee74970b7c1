package com.ralmeren.ioscolorwidgets;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

/** A Lottie animatable value: its keyframes (items), and the keyframe animation that plays them. */
public abstract class BaseDelegateFactory {
    public final List items;

    /** The int is not read. */
    public BaseDelegateFactory(List items, int unused) {
        this.items = items;
    }

    public abstract BaseKeyframeAnimation createDelegate();
}
