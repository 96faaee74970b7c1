/*
 * Static accessors that cast an untyped object to android.graphics.drawable.Icon and read its
 * resource id, package, type or URI; a non-Icon argument throws ClassCastException.
 */
package com.ralmeren.ioscolorwidgets;

import android.net.Uri;

public abstract class IconAccessors {
    public static int getResId2(Object icon) {
        return ((android.graphics.drawable.Icon) icon).getResId();
    }

    public static String getResPackage2(Object icon) {
        return ((android.graphics.drawable.Icon) icon).getResPackage();
    }

    public static int getType2(Object icon) {
        return ((android.graphics.drawable.Icon) icon).getType();
    }

    public static Uri getUri2(Object icon) {
        return ((android.graphics.drawable.Icon) icon).getUri();
    }
}
