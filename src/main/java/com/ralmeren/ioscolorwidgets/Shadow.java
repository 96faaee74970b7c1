package com.ralmeren.ioscolorwidgets;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One shadow-drawing step of a shape outline (edge, corner or a group of steps).
 */
public abstract class Shadow {
    /** Scratch matrix a step may combine with the matrix it is given before drawing. */
    public final Matrix renderMatrix = new Matrix();

    /** Draws this step's shadow of size shadowSize onto canvas, through the given matrix. */
    public abstract void draw(Matrix matrix, ShadowContext shadowContext, int shadowSize, Canvas canvas);
}
