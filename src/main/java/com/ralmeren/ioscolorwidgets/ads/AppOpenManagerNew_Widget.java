package com.ralmeren.ioscolorwidgets.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.AdLoadCallback;
import com.ralmeren.ioscolorwidgets.FullScreenAdCallback;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import java.util.Date;

/**
 * Keeps one app open ad in a static field and shows it whenever onStart fires, on whichever
 * activity most recently started or resumed.
 */
public class AppOpenManagerNew_Widget implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares one ad; fetchAd skips loading while this holds an ad under
     * four hours old.
     */
    public static AppOpenAd appOpenAd = null;
    public AdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static and shared; this class only reads it, to avoid showing a second ad over one already
     * on screen.
     */
    public static boolean isShowingAd = false;

    /** Last load time for ad-related operations. */
    public long loadTime = 0;

    /** Application reference for registering lifecycle callbacks and loading ads. */
    public final MainApplication application;

    /**
     * Initializes and registers AppOpenManager with the given application.
     *
     * @param application the Application instance to integrate with
     */
    public AppOpenManagerNew_Widget(MainApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // onStart below is reached only through this registration.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Constructs an AdRequest with additional parameters.
     *
     * @return a configured AdRequest instance
     */
    private AdRequest getAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    public void fetchAd(String OPEN_AD_UNIT_ID) {
        // Don't load if ad is already fetched or still valid
        if (isAdAvailable()) {
            return;
        }

        // Each load gets a fresh callback; the field keeps only the latest one.
        loadCallback = new AdLoadCallback(this);
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                application,
                OPEN_AD_UNIT_ID,
                request,
                loadCallback
        );

    }

    /**
     * Checks if the loaded ad was loaded less than a specified number of hours ago.
     *
     * @param numHours number of hours to check against
     * @return true if the load time is within the given number of hours; false otherwise
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With loadTime still 0 the difference is the whole epoch time, far beyond any window, so
        // an ad with no recorded load time never counts as fresh.
        long dateDifference = new Date().getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    /**
     * ActivityLifecycleCallbacks methods - track current activity.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No op
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed overwrite the field, so it follows the latest visible activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // No op
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // No op
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying any activity clears the field, even one that is not current; the next start
        // or resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // No op
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    /**
     * Shows the ad if one isn't already showing, otherwise starts loading one.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenAdCallback fullScreenContentCallback =
                    new FullScreenAdCallback(this, 0);

            appOpenAd.show(currentActivity);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        } else {
            // Reached whenever showing is not possible, including while an ad is on screen;
            // fetchAd then returns early if a fresh ad is held.
            fetchAd(AdConfig.appOpenAdId);
        }
    }

    /**
     * Checks if app open ad is available to display.
     *
     * @return true if ad is not null and not too old; false otherwise
     */
    public boolean isAdAvailable() {
        // Four hours is 4 × 3,600,000 = 14,400,000 ms; an ad older than that counts as
        // unavailable.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
}
