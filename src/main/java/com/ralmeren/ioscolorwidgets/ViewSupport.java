package com.ralmeren.ioscolorwidgets;

import java.util.WeakHashMap;

/** ViewCompatCache's per-view map, under the name DispatchHolder reads it by. */
public final class ViewSupport {
    public static final WeakHashMap tags = ViewCompatCache.VIEW_MAP;

    private ViewSupport() {
    }
}
