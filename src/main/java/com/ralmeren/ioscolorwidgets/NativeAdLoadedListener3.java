package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;

/**
 * Shows the loaded exit native ad in the big exit dialog's frame (adView_Exit), in the big native
 * ad layout, in place of the spacer kept while it loads.
 */
public final class NativeAdLoadedListener3 implements NativeAd.OnNativeAdLoadedListener {
    public final HomeActivity activity;

    public NativeAdLoadedListener3(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        activity.tvSpace.setVisibility(View.GONE);
        activity.space.setVisibility(View.GONE);
        NativeAdListener.show(activity, activity.adView_Exit, R.layout.google_native, nativeAd);
    }
}
