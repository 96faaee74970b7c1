package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Makes an image that a native ad puts into its media view fill the view, cropped. */
public final class MediaHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ImageView image = (ImageView) child;
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
