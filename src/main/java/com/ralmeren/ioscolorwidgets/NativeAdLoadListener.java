package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.widget.FrameLayout;

/** NativeAdListener under the name Photo_Activity loads its native ad with. */
public final class NativeAdLoadListener extends NativeAdListener {
    public NativeAdLoadListener(Activity activity, FrameLayout frame) {
        super(activity, frame);
    }
}
