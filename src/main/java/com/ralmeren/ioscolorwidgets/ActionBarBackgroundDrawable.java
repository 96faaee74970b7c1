/*
 * Drawable that paints an ActionBarContainer's own background drawables, reading the container's
 * fields on every call so the current split and stacked state decides what appears. In split mode
 * only the split background is drawn. Otherwise the main background is drawn first, and the
 * stacked background is painted over it only while the container is stacked. getOutline makes the
 * same split choice but never consults the stacked background.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable
{
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(final ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(final Canvas canvas) {
        final ActionBarContainer container = this.container;
        // In split mode the split background is drawn alone, and a null one means nothing is
        // drawn.
        if (container.mIsSplit) {
            final Drawable splitBackground = container.mSplitBackground;
            if (splitBackground != null) {
                splitBackground.draw(canvas);
            }
        }
        else {
            final Drawable background = container.mBackground;
            if (background != null) {
                background.draw(canvas);
            }
            // Drawn after the main background so it lands on top; it needs both a non-null
            // drawable and mIsStacked.
            final Drawable stackedBackground = container.mStackedBackground;
            if (stackedBackground != null && container.mIsStacked) {
                stackedBackground.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public final void getOutline(final Outline outline) {
        final ActionBarContainer container = this.container;
        final Drawable drawable;
        if (container.mIsSplit) {
            if (container.mSplitBackground == null) {
                // A null chosen background leaves the outline untouched.
                return;
            }
            drawable = container.mSplitBackground;
        }
        else {
            drawable = container.mBackground;
            if (drawable == null) {
                return;
            }
        }
        drawable.getOutline(outline);
    }

    /**
     * Alpha and color filter are ignored, so the container's drawables keep their own settings.
     */
    @Override
    public final void setAlpha(final int n) {
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
    }
}
