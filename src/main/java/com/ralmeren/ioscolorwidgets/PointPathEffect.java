package com.ralmeren.ioscolorwidgets;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Assumes a drawing transform is in place: the point is added in untransformed coordinates, while
 * the rest of the path stays transformed.
 */
public final class PointPathEffect extends PathEffectBase {

    public float pointX;
    public float pointY;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // Add the line in untransformed coordinates, then restore the transform.
        Matrix matrix2 = this.matrix;
        // Writes the inverse into the reused matrix field, so no new matrix is allocated
        // on each call.
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.pointX, this.pointY);
        path.transform(matrix);
    }
}
