package com.ralmeren.ioscolorwidgets;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Appends an arc within the given bounds to a path.
 */
public final class ArcShape extends PathEffectBase {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float startAngle;
    public float sweepAngle;
    /**
     * One rectangle is shared by all instances, so applyToPath must not run on several threads at
     * once.
     */
    public static final RectF scratchRect = new RectF();

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix transform, Path targetPath) {
        // Maps the path back into untransformed space, so the arc bounds are read in local
        // coordinates. The forward transform is reapplied afterwards.
        transform.invert(matrix);
        targetPath.transform(matrix);
        ArcShape.scratchRect.set(left, top, right, bottom);
        // The angles are in degrees. With forceMoveTo false, a line joins the current point to the
        // arc's start.
        targetPath.arcTo(ArcShape.scratchRect, startAngle, sweepAngle, false);
        targetPath.transform(transform);
    }
}
