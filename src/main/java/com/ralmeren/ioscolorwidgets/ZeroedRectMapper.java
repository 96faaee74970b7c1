/*
 * A ShapeBase that draws nothing and reports empty bounds. The superclass fills the rectangle
 * first, and then every edge is reset to zero.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroedRectMapper extends ShapeBase {
    @Override
    public final void transformRect(RectF rectF, Matrix matrix, boolean z) {
        super.transformRect(rectF, matrix, z);
        // Overwrites whatever the superclass wrote, so callers always get a zero-size rect at the
        // origin.
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix matrix, int i) {
    }

    protected ZeroedRectMapper() {
        super(null, null);
    }
}
