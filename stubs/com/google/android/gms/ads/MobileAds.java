// Stand-in for Google Mobile Ads (served as play-services-ads 25.5.0, but an ad service, so a plain
// stand-in here): no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
