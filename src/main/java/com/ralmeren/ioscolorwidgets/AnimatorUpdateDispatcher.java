/*
 * Pushes each frame of a ValueAnimator into one of three Material widgets, picked by the kind
 * fixed at construction. The caller must pair kind with a target of the matching widget type and
 * an animator giving the matching boxed value, since each branch casts both without checking.
 */
package com.ralmeren.ioscolorwidgets;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0: bottom sheet shape interpolation, 1: tab layout scroll, otherwise: text input label expansion
    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                float f = ((Float) valueanimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomsheetbehavior = (BottomSheetBehavior) obj;
                ShapeBackgroundDrawable s = bottomsheetbehavior.materialShapeDrawable;
                // With no shape drawable there is nothing to update, so the frame is dropped.
                if (s != null) {
                    ShapeBackgroundState materialshapestate = s.drawableState;
                    // Only a changed value sets pathDirty and requests a redraw, so repeated equal
                    // frames cause no invalidation.
                    if (materialshapestate.interpolation != f) {
                        materialshapestate.interpolation = f;
                        s.pathDirty = true;
                        s.invalidateSelf();
                    }
                }
                return;

            case 1:
                ((TabLayout) (obj)).scrollTo(((Integer) valueanimator.getAnimatedValue()).intValue(), 0);
                return;

            default:
                ((TextInputLayout) (obj)).collapsingTextHelper.setExpansionFraction(((Float) valueanimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
