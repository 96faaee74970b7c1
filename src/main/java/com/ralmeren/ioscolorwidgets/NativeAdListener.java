package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** Shows a loaded native ad in the screen's ad frame, in the small banner card. */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout frame;

    public NativeAdListener(Activity activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        View card = activity.getLayoutInflater().inflate(R.layout.small_native_banner_clone, frame, false);
        ((ImageView) card.findViewById(R.id.app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
        ((TextView) card.findViewById(R.id.app_title)).setText(nativeAd.getHeadline());
        ((TextView) card.findViewById(R.id.app_des)).setText(nativeAd.getBody());
        ((Button) card.findViewById(R.id.button_action)).setText(nativeAd.getCallToAction());
        frame.removeAllViews();
        frame.addView(card);
    }
}
