package com.ralmeren.ioscolorwidgets;

import android.view.View;

/** Text direction and alignment of a view, as a popup shown for it takes them. */
public final class ViewPositionHelper {
    private ViewPositionHelper() {
    }

    public static int getDirection(View view) {
        return view.getTextDirection();
    }

    public static int getAlignment(View view) {
        return view.getTextAlignment();
    }
}
