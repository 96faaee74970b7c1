// Stand-in for Google Mobile Ads (served as play-services-ads 25.5.0, but an ad service, so a plain
// stand-in here): no network, no real ads.
// Shared part of the full-screen stand-ins: a load answers on the main thread through the
// caller's callback; show() then runs the full-screen callbacks on it, shown then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    /** Set by tests to make the next loads fail; the stand-in has no other failure. */
    public static boolean failLoads;
    public static int shownCount;
    public static FullScreenAd lastShown;
    private FullScreenContentCallback callback;

    protected static <T> void answer(final T ad, final AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shownCount++;
        lastShown = this;
        // As with the real SDK, the callbacks come after show() returns (the ad runs in its own
        // screen), so one set just after show() is still called.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
