/*
 * Tints drawing with the given color using SRC_ATOP, so the color covers only pixels already drawn
 * and keeps their alpha.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int i) {
        super(i, PorterDuff.Mode.SRC_ATOP);
    }
}
