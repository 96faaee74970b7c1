package com.ralmeren.ioscolorwidgets;

import android.content.Context;

/** PagerTransformer under the name the x-panel screen builds it by. */
public final class PanelPageTransformer extends PagerTransformer {
    public PanelPageTransformer(Context context, int screen) {
        super(context, screen);
    }
}
