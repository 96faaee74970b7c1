/*
 * Holds one cached app-open ad for the splash flow and keeps all of its ad state in static fields
 * shared across instances. The constructor registers the object for both activity callbacks and
 * process lifecycle events. The activity callbacks keep currentActivity and the background flag up
 * to date. On each process ON_START, if the splash has not finished, the code either shows a
 * cached ad younger than four hours or starts loading one. intentact separately chooses the screen
 * that follows the splash.
 */
package com.ralmeren.ioscolorwidgets.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralmeren.ioscolorwidgets.ActionRunnable;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.AdShownListener;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.LanguageActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.FullScreenAdCallback;
import com.ralmeren.ioscolorwidgets.SplashAdLoadCallback;
import com.ralmeren.ioscolorwidgets.SwitchingProvider;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import java.util.Date;

public class SplashOpen_widget implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static AppOpenAd appOpenAd = null;
    public static boolean isLoadingAd = false;
    public static boolean isAdDisabled = false;
    public static boolean isInBackground = false;
    public static MainApplication application;
    public static long loadTime;
    public ActionRunnable timeoutTask;
    public Handler handler = null;
    public static SplashOpen_widget instance = null;
    public static Activity currentActivity;
    public static boolean  isSplashShown = false;

    /**
     * Seeds currentActivity with the splash screen before any lifecycle callback runs, so the
     * no-activity overload has a target. Each new construction overwrites the static instance and
     * application.
     */
    public SplashOpen_widget(MainApplication myApplication, Activity splashActivity) {
        currentActivity = splashActivity;
        instance = this;
        application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * If the first-run language flag is false, the language is forced to "en" and LanguageActivity
     * opens with isfromsplash set. Otherwise HomeActivity opens. The calling activity is not
     * finished here.
     */
    public static void intentact(Activity activity) {
        Intent intent;

        if (!AdConfig.prefs.getBoolean(activity, "IG_language_screen_firsttime")) {
            MainApplication.getPrefManager().setLanguage("en");
            intent = new android.content.Intent(activity, LanguageActivity.class)
                    .putExtra("isfromsplash", true);
        } else {
            intent = new android.content.Intent(activity, HomeActivity.class);
        }

        activity.startActivity(intent);
    }

    public static void showAdIfAvailable1(Activity activity, AdShownListener adShownListener) {
        showAdIfAvailable2(activity, AdConfig.splashAppOpenAdsId, adShownListener);
    }

    /**
     * The guards run in order: ads allowed, not disabled, then ad cached and fresh. A call with no
     * usable ad only starts a load, so nothing is shown on that call. The content callback is
     * attached before show() so events from this display reach it.
     */
    private static void showAdIfAvailable2(Activity activity, String adUnitId, AdShownListener adShownListener) {
        if (!AdConfig.canShowAds(activity)) {
            return;
        }
        if (isAdDisabled) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd(activity, adUnitId);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 2));
        appOpenAd.show(activity);
    }

    private static void showAdIfAvailable2(String adUnitId) {
        showAdIfAvailable2(currentActivity , adUnitId, new SwitchingProvider(29));
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * The isLoadingAd flag blocks overlapping requests, and nothing in this method clears it. The
     * request uses the application context rather than the passed context.
     */
    private static void loadAd(Context context, String adUnitId) {
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build(), new SplashAdLoadCallback());
    }

    /**
     * A load 3 hours ago gives 10,800,000 ms, which is below 4 × 3,600,000 = 14,400,000, so it
     * returns true. At 5 hours it returns false. The long times int multiply is done in long
     * arithmetic.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        return new Date().getTime() - loadTime < numHours * 3600000;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        instance = this;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Cancels any pending timeoutTask so it cannot fire while the app is away. This does nothing
     * until handler and timeoutTask are assigned.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        isInBackground = true;
        currentActivity = activity;
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        isInBackground = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * This fires on process-level foregrounding, not per activity. It only attempts an ad while
     * the splash screen is still unfinished.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        instance = this;
        if (!SplashScreenActivity.splashFinished) {
            showAdIfAvailable2(AdConfig.splashAppOpenAdsId);
        }
    }
}
