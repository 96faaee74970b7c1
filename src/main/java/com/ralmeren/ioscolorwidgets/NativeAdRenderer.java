package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.widget.FrameLayout;

/** NativeAdListener under the name HomeActivity loads its native ad with. */
public final class NativeAdRenderer extends NativeAdListener {
    public NativeAdRenderer(Activity activity, FrameLayout frame) {
        super(activity, frame);
    }
}
