// Stand-in for Google Mobile Ads (served as play-services-ads 25.5.0, but an ad service, so a plain
// stand-in here): no network, no real ads.
// A loaded native ad is a fixed test card: headline, body, call to action and a solid icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "A stand-in native ad.";
    }

    public String getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return new Image();
    }

    public void destroy() {
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(0xFF34A853);
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
