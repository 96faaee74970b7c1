package com.ralmeren.ioscolorwidgets;

import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.view.animation.PathInterpolator;

/** Motion curves used when the theme names none. */
public final class Interpolators {
    /** Fast start, long gentle settle. */
    public static final TimeInterpolator EMPHASIZED = new PathInterpolator(emphasizedPath());

    private Interpolators() {
    }

    private static Path emphasizedPath() {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(0.05f, 0.0f, 0.133333f, 0.06f, 0.166666f, 0.4f);
        path.cubicTo(0.208333f, 0.82f, 0.25f, 1.0f, 1.0f, 1.0f);
        return path;
    }
}
