package com.ralmeren.ioscolorwidgets;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One step that adds to a path (a line to a point, an arc) given the drawing transform.
 */
public abstract class PathEffectBase {
    /** Reused to hold the inverse of the transform, so no matrix is allocated on each call. */
    public final Matrix matrix = new Matrix();

    /** Adds this step to path; transform is the transform the path is currently in. */
    public abstract void applyToPath(Matrix transform, Path path);
}
