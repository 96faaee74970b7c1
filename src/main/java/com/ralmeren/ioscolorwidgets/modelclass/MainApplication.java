/*
 * Application that runs once per process before other components and sets up shared static state:
 * the AdConfig singleton when absent, the app instance and name, Firebase Analytics, a WebView
 * data-directory suffix for non-main processes, and the SharePrefManager. The static getters
 * return null until onCreate has run.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.R;

public class  MainApplication extends Application {
    public static SharePrefManager sharePreferenceManager;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        if (AdConfig.INSTANCE == null) {
            AdConfig.INSTANCE = new AdConfig();
        }

        instance = this;
        appname = getResources().getString(R.string.app_name);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, processes of one app may not share a WebView data directory, so any
            // process whose name differs from the package name gets its own suffix, set before
            // that process uses a WebView.
            String procName = Application.getProcessName();
            String pkgName = instance.getPackageName();
            if (!pkgName.equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }

        }

        sharePreferenceManager = SharePrefManager.getInstance(this);
    }

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    public static SharePrefManager getPrefManager() {
        return sharePreferenceManager;
    }

    @SuppressLint("StaticFieldLeak")
    public static FirebaseAnalytics mFirebaseAnalytics;

    public static String appname;
}
