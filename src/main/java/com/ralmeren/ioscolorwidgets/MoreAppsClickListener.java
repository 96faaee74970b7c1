/*
 * Click handler for one entry of the more-apps list in Calendar_Activity. It logs a fixed
 * analytics event and then opens the link of the item at index in GetadsKeyOnline.moreapp_list
 * through the activity's openLink.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final int kind;
    public final Calendar_Activity activity;
    public final int index;

    /**
     * index is the entry's position in the list; kind is stored and not read.
     */
    public MoreAppsClickListener(Calendar_Activity moreAppListActivity, int index, int kind) {
        this.kind = kind;
        this.activity = moreAppListActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Calendar_Activity moreAppListActivity = this.activity;

        String appName = SplashScreenActivity.appName;
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Calendar_Activity_onClick");
        // The list is read when the click happens, not when the listener is built, so index must
        // still be within the list's size at that moment.
        moreAppListActivity.openLink(moreAppListActivity, GetadsKeyOnline.moreapp_list.get(index).getAppLink());

    }
}
