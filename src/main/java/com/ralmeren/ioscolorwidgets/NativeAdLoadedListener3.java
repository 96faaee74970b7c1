package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;

/**
 * Shows the loaded exit native ad in the big exit dialog's frame (adView_Exit), in the big card,
 * in place of the spacer kept while it loads.
 */
public final class NativeAdLoadedListener3 implements NativeAd.OnNativeAdLoadedListener {
    public final HomeActivity activity;

    public NativeAdLoadedListener3(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        activity.tvSpace.setVisibility(View.GONE);
        activity.space.setVisibility(View.GONE);
        View card = activity.getLayoutInflater().inflate(R.layout.google_native_clone, activity.adView_Exit, false);
        ((ImageView) card.findViewById(R.id.appinstall_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
        ((TextView) card.findViewById(R.id.appinstall_headline1)).setText(nativeAd.getHeadline());
        ((TextView) card.findViewById(R.id.appinstall_body)).setText(nativeAd.getBody());
        ((TextView) card.findViewById(R.id.appinstall_call_to_action)).setText(nativeAd.getCallToAction());
        card.findViewById(R.id.ad_media).setVisibility(View.GONE);
        activity.adView_Exit.removeAllViews();
        activity.adView_Exit.addView(card);
    }
}
