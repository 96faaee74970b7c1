package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a view: what its parent view saved, read back from a parcel. */
public class SavedState extends AbsSavedState {
    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
