package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralmeren.ioscolorwidgets.ads.SplashOpen_widget;

import java.util.Date;

/** Load result of the splash screen's app-open ad: keeps the ad and its load time. */
public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAdLoaded(AppOpenAd ad) {
        SplashOpen_widget.appOpenAd = ad;
        SplashOpen_widget.loadTime = new Date().getTime();
        SplashOpen_widget.isLoadingAd = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        SplashOpen_widget.isLoadingAd = false;
    }
}
