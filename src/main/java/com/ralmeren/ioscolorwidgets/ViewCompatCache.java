package com.ralmeren.ioscolorwidgets;

import java.util.WeakHashMap;

/** Per-view data kept without holding the views alive. */
public final class ViewCompatCache {
    public static final WeakHashMap VIEW_MAP = new WeakHashMap();

    private ViewCompatCache() {
    }
}
