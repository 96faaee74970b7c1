package com.ralmeren.ioscolorwidgets;

import androidx.customview.view.AbsSavedState;

/** The saved state of a view whose parent saved nothing; there is one instance. */
public final class EmptySavedState extends AbsSavedState {
    public static final EmptySavedState INSTANCE = new EmptySavedState();

    private EmptySavedState() {
        super(AbsSavedState.EMPTY_STATE);
    }
}
