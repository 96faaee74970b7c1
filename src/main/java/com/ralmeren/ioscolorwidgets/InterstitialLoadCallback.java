/*
 * Receives the outcome of an interstitial load and keeps the shared static state in step. On
 * success the ad is stored, flagged ready and given a dismissal callback; on failure the stored ad
 * and the flag are both cleared.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;

/**
 * Load result of the shared interstitial: a loaded ad is kept in InterstitialAdManager and marked
 * ready; once shown and closed it is used up.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public InterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAdManager.interstitialAd = ad;
        AdConfig.isInterstitialReady = true;
        // The callback is attached at load time so that closing the ad clears the stored ad and
        // the ready flag, and resets the app-open manager's showing flag, so the same ad cannot be
        // shown twice.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                InterstitialAdManager.interstitialAd = null;
                AdConfig.isInterstitialReady = false;
                AppOpenManagerNew_Widget.isShowingAd = false;
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        InterstitialAdManager.interstitialAd = null;
        AdConfig.isInterstitialReady = false;
    }
}
