package com.ralmeren.ioscolorwidgets;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/** Starts the ad SDK once per process. */
public final class AdHelper {
    private AdHelper() {
    }

    public static void initAdapters(Activity activity) {
        MobileAds.initialize(activity);
        AdConfig.isAdapterInitialized = true;
    }
}
