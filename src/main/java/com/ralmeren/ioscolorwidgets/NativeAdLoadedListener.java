package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.widget.FrameLayout;

/** NativeAdListener under the name Xpanel_Activity loads its native ad with. */
public final class NativeAdLoadedListener extends NativeAdListener {
    public NativeAdLoadedListener(Activity activity, FrameLayout frame) {
        super(activity, frame);
    }
}
