package com.ralmeren.ioscolorwidgets.ads.MyMoreGetData;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Client of the more-apps server, whose address comes with the ad configuration (more_app_url). */
public class APIClientMore {
    /** The system property "moreapps.url", when set, replaces the configured address (tests). */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("moreapps.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the callers on the main thread (they update screens), as on Android.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }
}
