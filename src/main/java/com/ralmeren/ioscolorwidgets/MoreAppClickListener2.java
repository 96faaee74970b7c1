/*
 * Logs an Xpanel_Activity_onClick analytics event, then opens the app link of the moreapp_list
 * entry at listIndex through the x-panel screen's openUrl. caseMode is stored, but onClick never
 * reads it, so the banner and the install button behave the same way.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Xpanel_Activity;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

/** Click on the x-panel screen's more-apps banner (mode 0) or its install button (mode 1). */
public final class MoreAppClickListener2 implements View.OnClickListener {

    public final int caseMode;
    public final Xpanel_Activity activity;
    public final int listIndex;

    public MoreAppClickListener2(Xpanel_Activity activity, int listIndex, int caseMode) {
        this.caseMode = caseMode;
        this.activity = activity;
        this.listIndex = listIndex;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Xpanel_Activity_onClick");
        // The entry is looked up at click time, so listIndex must be a valid index into
        // moreapp_list when the tap arrives.
        activity.openUrl(activity, GetadsKeyOnline.moreapp_list.get(listIndex).getAppLink());
    }
}
