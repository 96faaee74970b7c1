package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a preference: what its parent view saved, read back from a parcel. */
public class SavedPreferenceState extends AbsSavedState {
    public SavedPreferenceState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
