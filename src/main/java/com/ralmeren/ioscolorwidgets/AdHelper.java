package com.ralmeren.ioscolorwidgets;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/** Starts the ad SDK once per process; shows the interstitial for the weather screen. */
public final class AdHelper {
    private AdHelper() {
    }

    public static void initAdapters(Activity activity) {
        MobileAds.initialize(activity);
        AdConfig.isAdapterInitialized = true;
    }

    /** InterstitialAdManager.showInterstitialIfReady, under the name the weather screen calls. */
    public static void showInterstitialIfReady(Activity activity) {
        InterstitialAdManager.showInterstitialIfReady(activity);
    }
}
