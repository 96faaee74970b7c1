package com.ralmeren.ioscolorwidgets;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One layer of an animation: it reports its bounds through a matrix and draws its own content.
 */
public abstract class ShapeBase {
    public final Object drawable;
    public final Object layerModel;
    /** The matrix the last bounds were taken in. */
    public final Matrix boundsMatrix = new Matrix();

    public ShapeBase(Object drawable, Object layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    /**
     * Starts the bounds empty and takes parentMatrix as the matrix they are measured in;
     * applyParents says whether parent layers' transforms count too.
     */
    public void transformRect(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        boundsMatrix.set(parentMatrix);
    }

    /** Draws this layer's own content with the given matrix and alpha (0-255). */
    public abstract void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
