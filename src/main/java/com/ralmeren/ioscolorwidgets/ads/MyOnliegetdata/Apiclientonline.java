package com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

/** Client of the ad-configuration server. */
public class Apiclientonline {
    /** The ad-configuration server; the system property "adconfig.url" points elsewhere (tests). */
    public static final String BASE_URL = "https://adconfig.example/";

    public static Retrofit getReportAdsid() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("adconfig.url", BASE_URL))
                // Answers reach the callers on the main thread (they update screens), as on Android.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }
}
