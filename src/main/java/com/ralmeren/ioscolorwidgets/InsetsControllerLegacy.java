package com.ralmeren.ioscolorwidgets;

import android.view.View;

/** Controls a window's system bars through its view's flags (below API 30). */
public final class InsetsControllerLegacy {
    public final View view;

    public InsetsControllerLegacy(View view) {
        this.view = view;
    }
}
