package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;

import java.util.Date;

/** Load result of the app-open manager's ad: keeps the ad and its load time. */
public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManagerNew_Widget manager;

    public AdLoadCallback(AppOpenManagerNew_Widget manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AppOpenManagerNew_Widget.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }
}
