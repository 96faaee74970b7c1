package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a picker: what its parent view saved, read back from a parcel. */
public class SavedPickerState extends AbsSavedState {
    public SavedPickerState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
