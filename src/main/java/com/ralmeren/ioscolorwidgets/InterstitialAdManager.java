/*
 * Loads and shows one AdMob interstitial through static state shared by every caller.
 * showInterstitialIfReady either shows the held ad or, when the device reports an active
 * connection and loadOnConnect is set, calls loadInterstitial. loadInterstitial sends a request
 * carrying a content-rating extra and hands the result to InterstitialLoadCallback. Both methods
 * stop early while lastAdState equals adUnitState.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;

public abstract class InterstitialAdManager {
    public static boolean adFree = false;

    public static boolean isAdLoading = false;

    public static boolean loadOnConnect = false;

    /**
     * Counts calls on the throttled path; an ad is shown there only after the count exceeds
     * showEveryCount.
     */
    public static int showCounter = 0;
    public static int lastAdState = 0;
    public static int showEveryCount = 1;
    public static int adUnitState = 1;
    public static int loadTimeoutMillis = 20000;
    public static InterstitialAd interstitialAd;

    public static void loadInterstitial(Activity activity) {
        // Set before the early return, so the request is recorded even when no load is sent.
        AdConfig.loadRequested = true;
        if (lastAdState == adUnitState) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        InterstitialAd.load(activity, AdConfig.interstitialAdId, build, new InterstitialLoadCallback(activity));
    }

    public static void showInterstitialIfReady(Activity activity) {
        boolean proceed = false;
        if (lastAdState == adUnitState) {
            return;
        }
        // On this path showing is throttled. With showEveryCount 1, the first call makes
        // showCounter 1 and shows nothing; the second makes it 2, shows the ad and resets the
        // counter to 0. While adFree is set, nothing is shown here.
        if (isAdLoading || adFree) {
            showCounter++;
            proceed = false;
            if (interstitialAd != null) {
                if (!adFree && showCounter > showEveryCount && lastAdState != adUnitState) {
                    showCounter = 0;
                    proceed = true;
                }
                if (proceed) {
                    interstitialAd.show(activity);
                    AppOpenManagerNew_Widget.isShowingAd = true;
                    return;
                }
                return;
            }
            // With no ad held, the counter is still reset once it passes the threshold.
            if (!adFree && showCounter > showEveryCount && lastAdState != adUnitState) {
                showCounter = 0;
            }
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                proceed = true;
            }
            if (!proceed) {
                return;
            }
            if (!loadOnConnect) {
                return;
            }
        } else {
            // Outside the throttled path, a held ad is shown at once and
            // AppOpenManagerNew_Widget.isShowingAd is raised.
            InterstitialAd interstitialAd2 = interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.show(activity);
                AppOpenManagerNew_Widget.isShowingAd = true;
                return;
            }
            NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnected()) {
                proceed = true;
            }
            if (!proceed) {
                return;
            }
            if (!loadOnConnect) {
                return;
            }
        }
        loadInterstitial(activity);
    }
}
