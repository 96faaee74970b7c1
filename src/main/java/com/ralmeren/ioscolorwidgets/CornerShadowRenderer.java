package com.ralmeren.ioscolorwidgets;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * Draws a radial-gradient shadow around the corner arc described by ArcShape.
 */
public final class CornerShadowRenderer extends Shadow {
    public final ArcShape state;

    public CornerShadowRenderer(ArcShape arcShape) {
        this.state = arcShape;
    }

    @Override
    public final void draw(Matrix matrix, ShadowContext shadowContext, int i, Canvas canvas) {
        ArcShape shapePath = this.state;
        RectF bounds = new RectF(this.state.left, this.state.top, this.state.right, this.state.bottom);
        // A negative sweep reverses the colour order and skips both the wedge clip and the outward
        // inset.
        boolean z = shapePath.sweepAngle < 0.0f;
        Path path = shadowContext.scratchPath;
        int[] iArr = ShadowContext.CORNER_COLORS;
        if (z) {
            // CORNER_COLORS and CORNER_POSITIONS are shared static arrays, rewritten on every
            // call.
            iArr[0] = 0;
            iArr[1] = shadowContext.shadowEndColor;
            iArr[2] = shadowContext.shadowMiddleColor;
            iArr[3] = shadowContext.shadowStartColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, shapePath.startAngle, shapePath.sweepAngle);
            path.close();
            // Grows the bounds by the shadow size i on every side, so the gradient extends beyond
            // the shape.
            bounds.inset((float) (-i), (float) (-i));
            iArr[0] = 0;
            iArr[1] = shadowContext.shadowStartColor;
            iArr[2] = shadowContext.shadowMiddleColor;
            iArr[3] = shadowContext.shadowEndColor;
        }
        float width = bounds.width() / 2.0f;
        // A zero-width bounds would make the gradient radius zero, so nothing is drawn.
        if (width <= 0.0f) {
            return;
        }
        // Inner stop where the shadow begins. Example: width 20 and i 4 give f = 0.8 and a middle
        // stop of 0.9.
        float f = 1.0f - (((float) i) / width);
        float[] fArr = ShadowContext.CORNER_POSITIONS;
        fArr[1] = f;
        fArr[2] = ((1.0f - f) / 2.0f) + f;
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), width, iArr, fArr, Shader.TileMode.CLAMP);
        Paint paint = shadowContext.cornerShadowPaint;
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height/width stretches the circular gradient to fit a non-square oval.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!z) {
            // Excludes the wedge so the shadow never paints over the shape itself.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowContext.transparentPaint);
        }
        canvas.drawArc(bounds, shapePath.startAngle, shapePath.sweepAngle, true, paint);
        canvas.restore();
    }
}
