package com.ralmeren.ioscolorwidgets;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Paints, colours and scratch objects shared by the shadow steps. The shadow fades from
 * shadowStartColor at the shape through shadowMiddleColor to the fully transparent
 * shadowEndColor.
 */
public final class ShadowContext {
    /** Colour stops of a corner shadow: transparent inside the arc, then start, middle, end. */
    public static final int[] CORNER_COLORS = new int[4];
    public static final float[] CORNER_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    /** Colour stops of an edge shadow. */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};

    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;
    public final Paint cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
    public final Paint edgePaint;
    public final Paint transparentPaint = new Paint();
    public final Path scratchPath = new Path();

    /** Shadows in the given colour; its alpha is replaced by the fade's alphas. */
    public ShadowContext(int color) {
        shadowStartColor = (color & 0x00FFFFFF) | 0x44000000;
        shadowMiddleColor = (color & 0x00FFFFFF) | 0x14000000;
        shadowEndColor = color & 0x00FFFFFF;
        transparentPaint.setColor(Color.TRANSPARENT);
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerShadowPaint);
    }
}
