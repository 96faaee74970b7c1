package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a themed view: what its parent view saved, read back from a parcel. */
public class SavedThemeState extends AbsSavedState {
    public SavedThemeState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
