/*
 * Wraps another TransformationMethod: it applies that method first, then runs the result through
 * GlyphCompat's processing when the load state is 1. Focus changes are forwarded to the wrapped
 * method. A null wrapped method is skipped in both paths.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class WrappedTransformationMethod implements TransformationMethod {

    public final TransformationMethod wrapped;

    public WrappedTransformationMethod(TransformationMethod transformationMethod) {
        this.wrapped = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the source is returned unchanged, skipping both the wrapped
        // transform and glyph processing.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            source = transformationMethod.getTransformation(source, view);
        }
        // Processes the whole text, from 0 to its length. A null result from the wrapped method is
        // returned as it is.
        if (source != null && GlyphCompat.get().getLoadState() == 1) {
            GlyphCompat glyphCompat = GlyphCompat.get();
            source = glyphCompat.process(0, source.length(), source);
        }
        return source;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z10, int i10, Rect rect) {
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z10, i10, rect);
        }
    }
}
