package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a widget view: what its parent view saved, read back from a parcel. */
public class SavedWidgetState extends AbsSavedState {
    public SavedWidgetState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
