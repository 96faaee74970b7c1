/*
 * On every change to the feedback text, stores in the activity's hasFeedbackText whether the field
 * holds any characters, then asks Feedback_Activity to restyle the submit button.
 */
package com.ralmeren.ioscolorwidgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralmeren.ioscolorwidgets.All_Activity.Feedback_Activity;

/** Watches the feedback text: whether there is any text decides the submit button's look. */
public final class FeedbackTextWatcher implements TextWatcher {
    public final Feedback_Activity activity;
    public final int kind;

    public FeedbackTextWatcher(Feedback_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the length is checked, so a field holding only spaces counts as text, and clearing
        // the field sets the flag back to false.
        activity.hasFeedbackText = s.length() > 0;
        Feedback_Activity.updateSubmitButton(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
