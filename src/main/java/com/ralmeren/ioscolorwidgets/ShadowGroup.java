package com.ralmeren.ioscolorwidgets;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each child shadow in list order, passing the group's own matrix in place of the one given
 * to draw.
 */
public final class ShadowGroup extends Shadow {
    public final List<Shadow> children;
    public final Matrix matrix;

    public ShadowGroup(ArrayList<Shadow> list, Matrix matrix2) {
        this.children = list;
        this.matrix = matrix2;
    }

    @Override
    public final void draw(Matrix matrix2, ShadowContext shadowContext, int i, Canvas canvas) {
        for (Shadow draw : this.children) {
            draw.draw(this.matrix, shadowContext, i, canvas);
        }
    }
}
