package com.ralmeren.ioscolorwidgets;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;
import com.ralmeren.ioscolorwidgets.ads.SplashOpen_widget;

/**
 * Full-screen callbacks of an app-open ad. Mode 0: the app-open manager's ad (owner is the
 * AppOpenManagerNew_Widget): when it closes, the ad is used up and a new one is fetched. Mode 2:
 * the splash ad (owner is the splash Activity): when it closes the splash is over and the app
 * goes on to the next screen.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Object owner;
    public final int mode;

    public FullScreenAdCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManagerNew_Widget.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        adClosed();
    }

    private void adClosed() {
        AppOpenManagerNew_Widget.isShowingAd = false;
        if (mode == 0) {
            AppOpenManagerNew_Widget.appOpenAd = null;
            ((AppOpenManagerNew_Widget) owner).fetchAd(AdConfig.appOpenAdId);
            return;
        }
        SplashOpen_widget.appOpenAd = null;
        Activity activity = (Activity) owner;
        if (!SplashScreenActivity.splashFinished) {
            SplashScreenActivity.splashFinished = true;
            SplashOpen_widget.intentact(activity);
            activity.finish();
        }
    }
}
