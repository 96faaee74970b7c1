/*
 * Static pass-throughs to two ViewConfiguration queries: whether menu shortcuts are shown when a
 * keyboard is present, and the hover slop scaled for the display.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.ViewConfiguration;

public abstract class ViewConfigCompat {


    public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }


    public static int getHoverSlop(ViewConfiguration configuration) {
        return configuration.getScaledHoverSlop();
    }
}
