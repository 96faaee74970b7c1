package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of any other view: what its parent view saved, read back from a parcel. */
public class SavedDefaultState extends AbsSavedState {
    public SavedDefaultState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
