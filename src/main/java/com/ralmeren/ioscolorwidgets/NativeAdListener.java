/*
 * Takes a loaded native ad and, unless the screen is already destroyed, renders it into the given
 * frame in the small native layout. The static show method does the rendering, and
 * NativeAdLoadedListener3 reuses it with another layout. It registers the layout's asset views
 * with the NativeAdView, fills them from the ad, binds the ad, and then swaps the frame's children
 * for the ad view.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Shows a loaded native ad in the screen's ad frame, in the small native ad layout. */
public class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout frame;

    public NativeAdListener(Activity activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad that arrives after the activity is destroyed is destroyed at once, so nothing is
        // inflated into a dead screen.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        show(activity, frame, R.layout.small_google_native, nativeAd);
    }

    /**
     * Fills a NativeAdView layout with the ad's assets and binds the ad to it, as
     * LanguageActivity.Showgoogle_native does, then puts it in place of the frame's content.
     */
    static void show(Activity activity, FrameLayout frame, int layout, NativeAd nativeAd) {
        // The view is inflated with frame as parent for its layout params but is not attached yet.
        // Attaching happens last, after removeAllViews.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, frame, false);
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        MediaView media = adView.findViewById(R.id.ad_media);
        // A layout without an ad_media view simply skips registering a media view.
        if (media != null) {
            adView.setMediaView(media);
        }
        // A missing icon hides its view entirely (GONE), while a missing body or call to action
        // further down keeps its space (INVISIBLE).
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The ad is bound only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        frame.removeAllViews();
        frame.addView(adView);
    }
}
