/*
 * Takes the Bitmap a Glide load delivers and hands it to the crop screen's CropImageView.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralmeren.ioscolorwidgets.All_Activity.Crop_Activity;

/** Glide target of the crop screen: the loaded picture goes into its crop view. */
public final class CropLoadTarget extends CustomTarget<Bitmap> {
    /**
     * cropImageView is read only when the bitmap arrives, so it must be set on the activity by
     * then.
     */
    public final Crop_Activity activity;

    public CropLoadTarget(Crop_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.cropImageView.setImageBitmap(resource);
    }

    /**
     * The empty body leaves the last bitmap in the crop view when Glide releases the load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
