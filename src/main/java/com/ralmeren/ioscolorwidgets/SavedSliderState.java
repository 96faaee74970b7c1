package com.ralmeren.ioscolorwidgets;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Saved state of a slider: what its parent view saved, read back from a parcel. */
public class SavedSliderState extends AbsSavedState {
    public SavedSliderState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
