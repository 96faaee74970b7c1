package com.ralmeren.ioscolorwidgets;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps a platform accessibility node, as CollectionItemWrapper wraps a collection item. */
public final class NodeWrapper {
    public final AccessibilityNodeInfo info;
    public final int virtualDescendantId;

    public NodeWrapper(AccessibilityNodeInfo info, int virtualDescendantId) {
        this.info = info;
        this.virtualDescendantId = virtualDescendantId;
    }
}
