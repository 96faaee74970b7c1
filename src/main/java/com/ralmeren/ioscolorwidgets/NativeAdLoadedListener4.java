package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.widget.FrameLayout;

/** NativeAdListener under the name Clock_Activity loads its native ad with. */
public final class NativeAdLoadedListener4 extends NativeAdListener {
    public NativeAdLoadedListener4(Activity activity, FrameLayout frame) {
        super(activity, frame);
    }
}
