package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a search view: what its parent view saved, read back from a parcel. */
public class SavedSearchState extends AbsSavedState {
    public SavedSearchState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
