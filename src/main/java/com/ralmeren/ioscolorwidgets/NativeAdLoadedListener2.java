package com.ralmeren.ioscolorwidgets;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralmeren.ioscolorwidgets.All_Activity.LanguageActivity;

/**
 * The language screen's native ad has arrived: it is kept for the screen, and shown at once when
 * the language screen is up (big card with media, or the small one, by the media flag).
 */
public final class NativeAdLoadedListener2 implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;

    public NativeAdLoadedListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdConfig.nativeAd = nativeAd;
        AdConfig.nativeAdIsLoaded = true;
        LanguageActivity screen = LanguageActivity.instance;
        if (screen == null || screen.isFinishing() || LanguageActivity.space == null) {
            return;
        }
        if (AdConfig.languageNativeBigNativeV2Show.equals("yes")) {
            LanguageActivity.Showgoogle_native(screen, LanguageActivity.bigNativeFrame);
        } else {
            LanguageActivity.Showgoogle_native(screen, LanguageActivity.smalljia_native_frame);
        }
    }
}
