package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of an ad view: what its parent view saved, read back from a parcel. */
public class SavedAdState extends AbsSavedState {
    public SavedAdState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
