package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a colour picker: what its parent view saved, read back from a parcel. */
public class SavedColorState extends AbsSavedState {
    public SavedColorState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
