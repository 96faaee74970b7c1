package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

/**
 * Opens the store link of one entry of GetadsKeyOnline.moreapp_list from a home more-app card. The
 * mode only tells which part of the card was tapped (0 card, 1-3 big card parts, 4 install button).
 */
public final class MoreAppClickListener5 implements View.OnClickListener {
    public final HomeActivity activity;
    public final int index;
    public final int mode;

    public MoreAppClickListener5(HomeActivity activity, int index, int mode) {
        this.activity = activity;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HomeActivity_onClick");
        activity.openStoreLink(activity, GetadsKeyOnline.moreapp_list.get(index).getAppLink());
    }
}
