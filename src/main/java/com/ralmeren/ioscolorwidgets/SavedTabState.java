package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a tab layout: what its parent view saved, read back from a parcel. */
public class SavedTabState extends AbsSavedState {
    public SavedTabState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
