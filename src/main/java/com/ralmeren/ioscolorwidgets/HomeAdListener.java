/*
 * Relays AdMob ad lifecycle events for the home screen, logging each one to Firebase Analytics and
 * driving the activity's ad fallbacks. An integer mode picks the behavior. On a click, mode 0
 * reloads the exit native ad, while other modes reload the home native banner. When loading fails,
 * mode 0 can fall back to showGoogleNativeAd and other modes to showSmallNativeBanner. The
 * listener also updates AppOpenManagerNew_Widget.isShowingAd: every click sets it, and in mode 1
 * opening sets it and closing clears it.
 */
package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;
import com.ralmeren.ioscolorwidgets.ads.MyMoreGetData.Moreapp_data_widget;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import java.util.List;

public final class HomeAdListener extends AdListener {
    public final HomeActivity activity;
    /**
     * Values other than 0 and 1 act like 1 in onAdClicked and onAdFailedToLoad, but like 0 in the
     * close, load and open callbacks, which only act on 1.
     */
    public final int mode;

    public HomeAdListener(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onAdClicked() {
        int i = mode;
        HomeActivity homeActivity = activity;
        switch (i) {
            case 0:
                super.onAdClicked();
                // isShowingAd is raised before the exit ad reload starts, the reverse of the order
                // in the other branch.
                AppOpenManagerNew_Widget.isShowingAd = true;
                String unused = SplashScreenActivity.appName;
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onAdClicked");
                String unused2 = AdConfig.exitNativeAdId;
                homeActivity.loadExitBigAd(AdConfig.exitNativeAdId);
                return;
            default:
                super.onAdClicked();
                String unused3 = SplashScreenActivity.appName;
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onAdClicked");
                // A click in non-zero modes reloads the native ad into adView and then flags an
                // ad as showing.
                homeActivity.loadNativeAd(homeActivity.adView, AdConfig.homeNativeBannerId);
                AppOpenManagerNew_Widget.isShowingAd = true;
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        // Only mode 1 logs the close and clears isShowingAd; mode 0 never clears the flag here,
        // even though its click handler sets it.
        switch (mode) {
            case 1:
                super.onAdClosed();
                String unused = SplashScreenActivity.appName;
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onAdClosed");
                AppOpenManagerNew_Widget.isShowingAd = false;
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = mode;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                String unused = SplashScreenActivity.appName;
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onAdFailedToLoad");
                // The fallback needs the switch to equal exactly "yes" and the more-apps list to
                // be non-null and non-empty; any other switch value or an empty list leaves the
                // failed slot untouched.
                if (AdConfig.showMoreAppNative.equals("yes")) {
                    List<Moreapp_data_widget> list = GetadsKeyOnline.moreapp_list;
                    if (list != null && list.size() > 0) {
                        homeActivity.showGoogleNativeAd();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                String unused2 = SplashScreenActivity.appName;
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onAdFailedToLoad");
                // Same fallback for non-zero modes, but gated by showMoreAppNativeBanner and
                // showing the small banner.
                if (AdConfig.showMoreAppNativeBanner.equals("yes")) {
                    List<Moreapp_data_widget> list2 = GetadsKeyOnline.moreapp_list;
                    if (list2 != null && list2.size() > 0) {
                        homeActivity.showSmallNativeBanner();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Only mode 1 logs a successful load; other modes just call the base method.
        switch (mode) {
            case 1:
                super.onAdLoaded();
                String unused = SplashScreenActivity.appName;
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onAdLoaded");
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (mode) {
            case 1:
                super.onAdOpened();
                String unused = SplashScreenActivity.appName;
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onAdOpened");
                // The flag raised here is the one onAdClosed clears in the same mode.
                AppOpenManagerNew_Widget.isShowingAd = true;
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
