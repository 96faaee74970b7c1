/*
 * Holds an AccessibilityNodeInfo.CollectionItemInfo in a field typed Object, which readers cast
 * back. obtain sets the heading flag to false and uses b as the selected flag.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemWrapper
{
    public final Object info;

    public CollectionItemWrapper(final AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    public static CollectionItemWrapper obtain(final int n, final int n2, final int n3, final int n4, final boolean b) {
        final AccessibilityNodeInfo.CollectionItemInfo obtain = AccessibilityNodeInfo.CollectionItemInfo.obtain(n, n2, n3, n4, false, b);
        return new CollectionItemWrapper(obtain);
    }
}
