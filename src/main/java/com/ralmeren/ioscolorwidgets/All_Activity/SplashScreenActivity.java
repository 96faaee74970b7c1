/*
 * Shows the splash layout and schedules two SplashTask runs: mode 0 after 3.5 seconds and mode 1
 * after delay_milliiseconds (10 s). Before the 10 s timer starts, it creates the app-open ad
 * helper once per process. Until the language screen has been completed once, it may also preload
 * that screen's native ad. Then it starts loading the remote ads data with a fresh update dialog.
 * onPause dismisses that dialog and cancels the 10 s task.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.AnalyticsHelper;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.SplashTask;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.ads.SplashOpen_widget;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

public class SplashScreenActivity extends BaseActivity {
    public static final String appName = String.valueOf(R.string.app_name);
    public static SplashScreenActivity splashInstance;
    public static boolean splashFinished = false;
    public static LottieAnimationView animationtext;
    public final int delay_milliiseconds = 10000;
    public Handler handler;
    public SplashTask splashTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "SplashScreenActivity_onCreate");
        SplashOpen_widget.isAdDisabled = false;
        splashFinished = false;
        splashInstance = this;
        animationtext = findViewById(R.id.animation_view_text);
        LottieAnimationView animationView = findViewById(R.id.animation_view);
        // This task is posted on a Handler that is not kept, so onPause cannot cancel it.
        new Handler().postDelayed(new SplashTask(this, 0), 3500L);
        startSplashTimer(this.delay_milliiseconds);
    }

    public final void startSplashTimer(int duration) {
        // AdConfig.openadapter makes sure only one SplashOpen_widget is ever created, even when
        // the splash starts again.
        if (!AdConfig.openadapter) {
            AdConfig.openadapter = true;
            new SplashOpen_widget(MainApplication.getInstance(), this);
        }
        boolean flag = AdConfig.instance.getFlag(this, "IG_language_screen_firsttime");
        // Preload the language screen's native ad on first launch
        if (!flag && AdConfig.languageNativeAdShow.equals("yes") && !AdConfig.onlyShowMoreLanguage.equals("yes")) {
            LanguageActivity.loadadmobbannernative(this, AdConfig.languageNativeBigNativeV2Show.equals("yes") ? AdConfig.languageNativeBigNativeV2 : AdConfig.languageNativeBannerV2);
        }
        // The dialog is created before LoadAdsData, which uses GetadsKeyOnline.updateAppDialog.
        GetadsKeyOnline.updateAppDialog = new Dialog(this);
        GetadsKeyOnline.LoadAdsData(this);
        this.handler = new Handler();
        this.splashTask = new SplashTask(this, 1);
        // Kept in fields so onPause can remove this exact task.
        this.handler.postDelayed(this.splashTask, duration);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "SplashScreenActivity_onBackPressed");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "SplashScreenActivity_onDestroy");
        // Clears the static reference only if it still points to this instance.
        if (splashInstance == this) {
            splashInstance = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "SplashScreenActivity_onPause");
        if (GetadsKeyOnline.updateAppDialog != null && GetadsKeyOnline.updateAppDialog.isShowing()) {
            GetadsKeyOnline.updateAppDialog.dismiss();
        }
        // Only the timer task from startSplashTimer is removed. Leaving the screen stops the timed
        // move to the next screen.
        if (this.handler != null && this.splashTask != null) {
            this.handler.removeCallbacks(this.splashTask);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsHelper.logEvent(MainApplication.mFirebaseAnalytics, "SplashScreenActivity_onResume");
    }
}
