package com.ralmeren.ioscolorwidgets;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Calls on WindowInsets.Builder that exist from API 30 on. */
public final class WindowInsetsBuilderCompat {
    private WindowInsetsBuilderCompat() {
    }

    public static void setInsets(WindowInsets.Builder builder, int platformTypeMask, Insets insets) {
        builder.setInsets(platformTypeMask, insets);
    }
}
