/*
 * Click handler that logs an analytics event and opens the app link of one entry in the shared
 * more-app list. The activity and list index are fixed at construction, and each click reads
 * GetadsKeyOnline.moreapp_list at that index, so the list must hold that index when the click
 * arrives.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Clock_Activity;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

public final class ClockMoreAppClickListener implements View.OnClickListener {

    public final int caseMode;
    public final Clock_Activity clockActivity;
    public final int listIndex;

    public ClockMoreAppClickListener(Clock_Activity clockActivity, int listIndex, int caseMode) {
        this.caseMode = caseMode;
        this.clockActivity = clockActivity;
        this.listIndex = listIndex;
    }

    @Override
    public final void onClick(View v) {
        // Every caseMode value takes the same steps: log "Clock_Activity_onClick", then open the
        // entry's app link through the activity.
        switch (caseMode) {
            case 0: {
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onClick");
                clockActivity.openUrl(clockActivity, GetadsKeyOnline.moreapp_list.get(listIndex).getAppLink());
                break;
            }
            default: {
                AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Clock_Activity_onClick");
                clockActivity.openUrl(clockActivity, GetadsKeyOnline.moreapp_list.get(listIndex).getAppLink());
                break;
            }
        }
    }
}
