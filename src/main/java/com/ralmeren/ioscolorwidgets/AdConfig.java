/*
 * The class keeps the app's ad state in static fields: ad unit ids, "yes"/"no" strings that other
 * code fills and reads, and runtime flags. Instance methods read and write the default
 * SharedPreferences, which are cached on first use. The static connectivity check sits behind
 * several names that all return the same answer.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app's ad and remote-configuration state. GetadsKeyOnline.getdata fills the values from the
 * ad-configuration server; until then the defaults below hold: ads on, more-apps cards off, no
 * forced update. String flags are never null, as their readers call equals("yes") on them.
 */
public class AdConfig {
    public static AdConfig INSTANCE;
    public static AdConfig instance;
    /**
     * instance and prefs are reassigned by every constructor call, so they point to the most
     * recently created AdConfig.
     */
    public static AdConfig prefs;

    // Ad unit ids, written by getdata.
    public static String appOpenAdId = "";
    public static String splashAppOpenAdsId = "";
    public static String interstitialAdId = "";
    public static String homeNativeBannerId = "";
    public static String xpanelNativeBannerId = "";
    public static String weatherNativeBannerId = "";
    public static String calendarNativeBannerId = "";
    public static String clockNativeBannerId = "";
    public static String lifeNativeBannerId = "";
    public static String exitNativeAdId = "";
    public static String languageNativeBannerV2 = "";
    public static String languageNativeBigNativeV2 = "";

    // Flags, "yes" or anything else.
    public static String maxAdContentRating = "G";
    public static String updateNow = "no";
    public static String isHomeInterShow = "yes";
    public static String playstoreLink = "";
    public static String moreAppUrl = "";
    public static String moreAppAcName = "";
    public static String onlineSplashAppOpen = "no";
    public static String splashAppOpenShow = "yes";
    public static String splashCloseTimer = "10000";
    public static String showMoreAppNative = "no";
    public static String moreAppLanguageAd = "no";
    public static String showMoreAppNativeBanner = "no";
    public static String onlyShowMoreAppNative = "no";
    public static String onlyShowMoreAppNativeBanner = "no";
    public static String onlyShowMoreLanguage = "no";
    public static String xpanelNativeGoogleShow = "yes";
    public static String homeNativeGoogleShow = "yes";
    public static String calendarNativeGoogleShow = "yes";
    public static String clockNativeGoogleShow = "yes";
    public static String photoNativeGoogleShow = "yes";
    public static String weatherNativeGoogleShow = "yes";
    public static String exitNativeAdShow = "no";
    public static String languageNativeBigNativeV2Show = "no";
    public static String languageNativeAdShow = "yes";

    // Runtime state.
    public static boolean openadapter;
    /**
     * These flags are only declared here, and their meaning comes from the code that sets them.
     */
    public static boolean isAdapterInitialized;
    public static boolean isLanguageUiOpened;
    public static boolean isInterstitialReady;
    public static boolean loadRequested;
    public static boolean isSplashDisabled;
    public static boolean nativeAdIsLoaded;
    public static boolean nativeAdIsLoaded1;
    public static NativeAd nativeAd;
    public static int moreAppIndex;
    public static int index_app;

    /**
     * This field stays null until the first preference read or write, then holds the cached
     * preferences.
     */
    public SharedPreferences preferences;

    public AdConfig() {
        instance = this;
        prefs = this;
    }

    /**
     * After the first call, the cached preferences are reused, and any later context argument is
     * ignored.
     */
    private SharedPreferences sharedPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public boolean getFlag(Context context, String key) {
        // A key that was never stored reads as false.
        return sharedPreferences(context).getBoolean(key, false);
    }

    // getFlag, under the names GetadsKeyOnline (isFlagSet) and SplashOpen_widget (getBoolean) use.
    public boolean isFlagSet(Context context, String key) {
        return getFlag(context, key);
    }

    public boolean getBoolean(Context context, String key) {
        return getFlag(context, key);
    }

    public void saveValue(Context context, String key, String value) {
        // apply updates the preferences in memory at once and writes them to disk in the
        // background, so the call does not block.
        sharedPreferences(context).edit().putString(key, value).apply();
    }

    /** True when the device is connected to a network, so an ad request can go out. */
    public static boolean canShowAds(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager or an active network, the answer is false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // canShowAds, under the names the screens call it by.
    public static boolean canLoadAds(Context context) {
        return canShowAds(context);
    }

    public static boolean canLoadAd(Context context) {
        return canShowAds(context);
    }

    public static boolean isAdAllowed(Context context) {
        return canShowAds(context);
    }

    public static boolean isOnline(Context context) {
        return canShowAds(context);
    }
}
