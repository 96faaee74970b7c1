/*
 * Drives a text field's clear-text end icon. The icon is wanted only while the field or the icon
 * has focus and the field holds text. It is shown or hidden through animators built from theme
 * durations and easing. initAnimators must run before animateIcon, which uses the animators it
 * creates. One focus listener is handed out for both the icon and the edit text, and
 * postUpdateIcon defers its work to the edit text's message queue.
 */
package com.ralmeren.ioscolorwidgets;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.animation.AnimationUtils;

public final class ClearTextEndIconDelegate extends EndIconHandler {
    public EditText editText;
    public AnimatorSet showAnimatorSet;
    public ValueAnimator hideAnimator;

    public final RestartAction clickListener = new RestartAction(this, 1);

    public final FocusListenerRelay focusChangeListener = new FocusListenerRelay(this, 0);
    public final int shortDuration;
    public final int longDuration;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;


    public ClearTextEndIconDelegate(ExpandableView expandableView) {
        super(expandableView);
        // Both durations pass the same theme attribute, motionDurationShort3, and differ only in
        // their defaults, 100 and 150.
        shortDuration =
                Checks.resolveThemeDuration(
                        expandableView.getContext(),
                        R.attr.motionDurationShort3,
                        100);
        longDuration =
                Checks.resolveThemeDuration(
                        expandableView.getContext(),
                        R.attr.motionDurationShort3,
                        150);
        linearInterpolator =
                Checks.resolveThemeInterpolator(
                        expandableView.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        AnimationUtils.LINEAR_INTERPOLATOR);
        emphasizedInterpolator =
                Checks.resolveThemeInterpolator(
                    expandableView.getContext(),
                    R.attr.motionEasingEmphasizedInterpolator,
                    Interpolators.EMPHASIZED);
    }

    @Override
    public final void initialize() {
        // Here the icon is animated only when owner.suffix is null, while onEndIconChanged
        // animates only when it is set, so each path covers one of the two cases.
        if (owner.suffix != null) {
            return;
        }
        animateIcon(shouldShowClearIcon());
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnIconFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Visibility is set straight from the current focus and text, without animation.
        layout.setEndIconVisible(shouldShowClearIcon());
    }

    @Override
    public final void onEndIconChanged(boolean visible) {
        if (owner.suffix == null) {
            return;
        }
        animateIcon(visible);
    }

    @Override
    public final void initAnimators() {
        // The show set plays two animations together. One runs from 0.8 to 1 with emphasized
        // easing over longDuration, and the other from 0 to 1 with linear easing over
        // shortDuration.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(emphasizedInterpolator);
        ofFloat.setDuration(longDuration);
        ofFloat.addUpdateListener(new UpdateListenerRelay(this, 0));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setInterpolator(linearInterpolator);
        ofFloat2.setDuration(shortDuration);
        ofFloat2.addUpdateListener(new UpdateListenerRelay(this, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        showAnimatorSet = animatorSet;
        animatorSet.playTogether(ofFloat, ofFloat2);
        showAnimatorSet.addListener(new AnimatorListenerRelay(this, 0));
        // Hiding runs the linear one backwards, 1 to 0, and uses the same update relay kind 1 as
        // the second show animation.
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat3.setInterpolator(linearInterpolator);
        ofFloat3.setDuration(shortDuration);
        ofFloat3.addUpdateListener(new UpdateListenerRelay(this, 1));
        hideAnimator = ofFloat3;
        ofFloat3.addListener(new AnimatorListenerRelay(this, 1));
    }

    @Override
    public final void postUpdateIcon() {
        EditText editText2 = editText;
        if (editText2 != null) {
            // Does nothing until an edit text is attached; the relay runs later on the edit text's
            // message queue.
            editText2.post(new RunnableRelay(this, 12));
        }
    }

    public final boolean shouldShowClearIcon() {
        EditText editText2 = editText;
        // Example: a focused but empty field gives false. Text in a field also gives false while
        // neither the field nor the icon has focus.
        return editText2 != null && (editText2.hasFocus() || iconView.hasFocus()) && editText.getText().length() > 0;
    }

    public final void animateIcon(boolean show) {
        // Skip straight to the end when the icon is already in the requested state
        boolean skipAnimation = owner.isIconShown() == show;
        // A show request is ignored while the show set is still running. Otherwise it cancels the
        // hide animator first so the two never run together. When the icon is already shown, start
        // followed by end jumps straight to the final values.
        if (show && !showAnimatorSet.isRunning()) {
            hideAnimator.cancel();
            showAnimatorSet.start();
            if (skipAnimation) {
                showAnimatorSet.end();
            }
        } else if (!show) {
            // A hide request always cancels the show set and restarts the hide animator, ending it
            // at once when the icon is already hidden.
            showAnimatorSet.cancel();
            hideAnimator.start();
            if (skipAnimation) {
                hideAnimator.end();
            }
        }
    }
}
