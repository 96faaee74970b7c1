/*
 * Static wrapper that removes a global-layout listener from a given ViewTreeObserver.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.ViewTreeObserver;

/** ViewTreeObserver calls. */
public final class ViewTreeHelper {
    private ViewTreeHelper() {
    }

    /**
     * The observer must still be alive, or the platform throws IllegalStateException.
     */
    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
