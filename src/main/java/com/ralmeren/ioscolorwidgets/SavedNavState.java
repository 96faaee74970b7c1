package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a navigation view: what its parent view saved, read back from a parcel. */
public class SavedNavState extends AbsSavedState {
    public SavedNavState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
