// Stand-in for com.isseiaoki.simplecropview (SimpleCropView), which no registry here serves: only
// the members the app calls. It shows a bitmap fitted to the view, rotates it, keeps a crop frame
// (the whole picture at first; dragged inside to move it, near a corner to resize it) and returns
// the part of the picture inside the frame.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    /**
     * Only FREE exists here, unlike the library, which also offers modes such as SQUARE, FIT_IMAGE
     * and fixed ratios.
     */
    public enum CropMode { FREE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final float MIN_FRAME = 16f;
    private Bitmap source;
    private CropMode cropMode = CropMode.FREE;
    /** The frame in the picture's own pixels. */
    private final RectF frame = new RectF();
    private final Paint dim = new Paint();
    private final Paint border = new Paint();
    private float lastX, lastY;
    private int dragCorner = -1;
    private boolean dragging;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dim.setColor(0xAA000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3f);
    }

    /**
     * The mode is stored but nothing here reads it, so the frame always moves and resizes freely
     * whatever is set.
     */
    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        resetFrame();
        super.setImageBitmap(bitmap);
        updateMatrix();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true));
    }

    /** The part of the (rotated) picture inside the frame, or null before a picture is set. */
    public Bitmap getCroppedBitmap() {
        if (source == null) return null;
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.min(source.getWidth() - left, Math.round(frame.width()));
        int height = Math.min(source.getHeight() - top, Math.round(frame.height()));
        return Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height));
    }

    private void resetFrame() {
        if (source != null) frame.set(0, 0, source.getWidth(), source.getHeight());
    }

    private float scale() {
        if (source == null || getWidth() == 0 || getHeight() == 0) return 1f;
        return Math.min(getWidth() / (float) source.getWidth(), getHeight() / (float) source.getHeight());
    }

    private float offsetX() {
        return (getWidth() - source.getWidth() * scale()) / 2f;
    }

    private float offsetY() {
        return (getHeight() - source.getHeight() * scale()) / 2f;
    }

    private void updateMatrix() {
        if (source == null) return;
        Matrix m = new Matrix();
        m.postScale(scale(), scale());
        m.postTranslate(offsetX(), offsetY());
        setImageMatrix(m);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) return;
        float s = scale();
        RectF shown = new RectF(offsetX() + frame.left * s, offsetY() + frame.top * s,
                offsetX() + frame.right * s, offsetY() + frame.bottom * s);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(offsetX(), offsetY(), offsetX() + source.getWidth() * s, offsetY() + source.getHeight() * s, Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        canvas.drawPath(outside, dim);
        canvas.drawRect(shown, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) return false;
        float s = scale();
        float x = (event.getX() - offsetX()) / s;
        float y = (event.getY() - offsetY()) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = corner(x, y, 24f / s);
                dragging = dragCorner >= 0 || frame.contains(x, y);
                lastX = x;
                lastY = y;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                float dx = x - lastX, dy = y - lastY;
                if (dragCorner < 0) {
                    dx = Math.max(-frame.left, Math.min(source.getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(source.getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else {
                    if (dragCorner == 0 || dragCorner == 2) frame.left = clamp(frame.left + dx, 0, frame.right - MIN_FRAME);
                    else frame.right = clamp(frame.right + dx, frame.left + MIN_FRAME, source.getWidth());
                    if (dragCorner < 2) frame.top = clamp(frame.top + dy, 0, frame.bottom - MIN_FRAME);
                    else frame.bottom = clamp(frame.bottom + dy, frame.top + MIN_FRAME, source.getHeight());
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = false;
                dragCorner = -1;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, -1 none within reach. */
    private int corner(float x, float y, float reach) {
        float[][] c = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - c[i][0]) <= reach && Math.abs(y - c[i][1]) <= reach) return i;
        }
        return -1;
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
