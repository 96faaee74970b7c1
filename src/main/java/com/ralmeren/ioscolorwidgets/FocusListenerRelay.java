package com.ralmeren.ioscolorwidgets;

import android.view.View;

/** Focus listener of a clear-text icon and its field: shows or hides the icon as focus moves. */
public final class FocusListenerRelay implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public FocusListenerRelay(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) owner;
        delegate.animateIcon(delegate.shouldShowClearIcon());
    }
}
