package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.widget.FrameLayout;

/** NativeAdListener under the name Calendar_Activity loads its native ad with. */
public final class NativeAdListener2 extends NativeAdListener {
    public NativeAdListener2(Activity activity, FrameLayout frame) {
        super(activity, frame);
    }
}
