/*
 * Draws a shadow strip that starts at (edgeX, edgeY), is as long as the distance to edgeStart's
 * point and is turned to that edge's slope. It fills a rectangle elevation pixels thick with a
 * gradient whose colours come from the ShadowContext.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class EdgeShadowOperation extends Shadow {

    public final float edgeX;
    public final float edgeY;

    public final PointPathEffect edgeStart;

    public EdgeShadowOperation(PointPathEffect edgeShadowOperation, float edgeX, float edgeY) {
        edgeStart = edgeShadowOperation;
        this.edgeX = edgeX;
        this.edgeY = edgeY;
    }

    /**
     * Uses atan of the slope, so results stay within -90 to 90; edgeStart (4, 4) with edge (1, 1)
     * gives atan(3/3) = 45 degrees.
     */
    public final float computeAngle() {
        final float pointY = edgeStart.pointY - edgeY;
        final float pointX = edgeStart.pointX - edgeX;
        return (float) Math.toDegrees(Math.atan(pointY / pointX));
    }

    @Override
    public final void draw(
            Matrix shadowMatrix,
            ShadowContext context,
            int shadowElevation,
            Canvas canvas) {

        float edgeLength = (float) Math.hypot(edgeStart.pointY
                - edgeY, edgeStart.pointX - edgeX);
        final RectF bounds = new RectF(0, 0, edgeLength, 0);
        final Matrix localShadowMatrix = renderMatrix;
        localShadowMatrix.set(shadowMatrix);
        // preTranslate then preRotate means points are rotated first and then moved to (edgeX,
        // edgeY) before shadowMatrix applies, so local x runs along the edge.
        localShadowMatrix.preTranslate(edgeX, edgeY);
        localShadowMatrix.preRotate(computeAngle());

        bounds.bottom += shadowElevation;
        // Top ends at -elevation and bottom at 0; with elevation 8 the strip spans y -8 to 0,
        // above the edge line.
        bounds.offset(0, -shadowElevation);

        ShadowContext.edgeColors[0] = context.shadowEndColor;
        ShadowContext.edgeColors[1] = context.shadowMiddleColor;
        ShadowContext.edgeColors[2] = context.shadowStartColor;

        final Paint shaderPaint = context.edgePaint;
        float left = bounds.left;
        float top = bounds.top;
        // right equals left, so the gradient runs only across the strip's thickness, with the end
        // colour at the outer top and the start colour on the edge.
        float right = bounds.left;
        float bottom = bounds.bottom;
        final int[] colors = ShadowContext.edgeColors;
        final float[] positions = ShadowContext.edgePositions;
        Shader.TileMode clamp = Shader.TileMode.CLAMP;

        shaderPaint.setShader(new LinearGradient(left, top, right, bottom, colors, positions, clamp));
        canvas.save();
        canvas.concat(localShadowMatrix);
        canvas.drawRect(bounds, shaderPaint);
        canvas.restore();
    }
}
