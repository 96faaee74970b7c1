package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

/**
 * Opens the link of one entry in GetadsKeyOnline.moreapp_list.
 */
public final class MoreAppsClickListener implements View.OnClickListener {
    public final int muteButtonImageResource;
    public final Calendar_Activity activity;
    public final int settingsFlag;

    /**
     * The second argument becomes settingsFlag, which is the list index. The third is stored in
     * muteButtonImageResource.
     */
    public MoreAppsClickListener(Calendar_Activity moreAppListActivity, int i, int i2) {
        this.muteButtonImageResource = i2;
        this.activity = moreAppListActivity;
        this.settingsFlag = i;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.settingsFlag;
        Calendar_Activity moreAppListActivity = this.activity;

        String appName = SplashScreenActivity.appName;
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Activity_onClick");
        // The index must lie within moreapp_list, or List.get throws IndexOutOfBoundsException.
        moreAppListActivity.openLink(moreAppListActivity, GetadsKeyOnline.moreapp_list.get(i2).getAppLink());

    }
}
