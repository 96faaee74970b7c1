/*
 * Paints the shadow of one arc-shaped corner as a radial gradient that fades through the context's
 * start, middle and end shadow colors. draw reads the arc's bounds and angles from state, fills
 * the static color and stop arrays on ShadowContext, builds the gradient from them and draws the
 * arc wedge under the given matrix. A negative sweep reverses the color order and keeps the bounds
 * unchanged. Any other sweep grows the bounds by the elevation and clips out the shape's own
 * wedge, so only the ring outside the arc is shaded.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class CornerShadowRenderer extends Shadow {
    public final ArcShape state;

    public CornerShadowRenderer(ArcShape arcShape) {
        this.state = arcShape;
    }

    @Override
    public final void draw(Matrix matrix, ShadowContext shadowContext, int elevation, Canvas canvas) {
        ArcShape shapePath = this.state;
        RectF bounds = new RectF(this.state.left, this.state.top, this.state.right, this.state.bottom);
        // A negative sweep selects the inward variant: the colors run from end to start, and no
        // path is built and no clipping is done.
        boolean drawShadowInsideBounds = shapePath.sweepAngle < 0.0f;
        Path path = shadowContext.scratchPath;
        // Both static arrays are overwritten on every call, so the gradient is built from whatever
        // the most recent draw wrote into them.
        int[] cornerColors = ShadowContext.CORNER_COLORS;
        if (drawShadowInsideBounds) {
            cornerColors[0] = 0;
            cornerColors[1] = shadowContext.shadowEndColor;
            cornerColors[2] = shadowContext.shadowMiddleColor;
            cornerColors[3] = shadowContext.shadowStartColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, shapePath.startAngle, shapePath.sweepAngle);
            path.close();
            // Grows the bounds by the elevation on every side, so the gradient extends beyond
            // the shape.
            bounds.inset(-elevation, -elevation);
            cornerColors[0] = 0;
            cornerColors[1] = shadowContext.shadowStartColor;
            cornerColors[2] = shadowContext.shadowMiddleColor;
            cornerColors[3] = shadowContext.shadowEndColor;
        }
        float width = bounds.width() / 2.0f;
        // A zero or negative radius means there is nothing to paint, and returning here also
        // avoids dividing by zero in the ratio below.
        if (width <= 0.0f) {
            return;
        }
        // Inner stop where the shadow begins. Example: width 20 and elevation 4 give innerRatio
        // 0.8 and a middle stop of 0.9.
        float innerRatio = 1.0f - (elevation / width);
        float[] cornerPositions = ShadowContext.CORNER_POSITIONS;
        cornerPositions[1] = innerRatio;
        cornerPositions[2] = ((1.0f - innerRatio) / 2.0f) + innerRatio;
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), width, cornerColors, cornerPositions, Shader.TileMode.CLAMP);
        Paint paint = shadowContext.cornerShadowPaint;
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // The gradient is circular with its radius set from the width, so scaling y by height over
        // width stretches it to match an elliptical bounds.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!drawShadowInsideBounds) {
            // The shape's own wedge is clipped away and then drawn with the transparent paint, so
            // the gradient can only show outside the arc.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowContext.transparentPaint);
        }
        // With useCenter set to true, this draws a filled wedge from the bounds' center. restore
        // then undoes the matrix, the scale and the clip.
        canvas.drawArc(bounds, shapePath.startAngle, shapePath.sweepAngle, true, paint);
        canvas.restore();
    }
}
