/*
 * Sets a view's four edges through View.setLeftTopRightBottom. After the runtime throws
 * NoSuchMethodError once, the method is no longer called.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

abstract public class ViewBoundsSetter extends ViewTransitionBase {
    /**
     * This flag is static, so a single failure switches the call off for every instance. Later
     * calls then do nothing at all.
     */
    public static boolean gTestCheckLeftTopRightBottom = true;
    public void setLeftTopRightBottomSafely(View view, int left, int top, int right, int bottom) {
        if (gTestCheckLeftTopRightBottom) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                gTestCheckLeftTopRightBottom = false;
            }
        }
    }
}
