package com.ralmeren.ioscolorwidgets;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context that applies a theme over its base context. */
public final class ThemeContext extends ContextThemeWrapper {
    public ThemeContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
