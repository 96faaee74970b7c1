package com.ralmeren.ioscolorwidgets;

import android.view.ViewTreeObserver;

/** A popup that follows its anchor's layout (FixedViewTracker): the observer and its listener. */
public abstract class LayoutObserverHolder {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new LayoutListener(this, 1);
}
