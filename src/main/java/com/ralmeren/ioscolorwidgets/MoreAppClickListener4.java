/*
 * Logs a Photo_Activity_onClick analytics event, then opens the app link of the moreapp_list entry
 * at listIndex through the photo screen's openUrl. caseMode is stored, but onClick never reads it,
 * so the banner and the install button behave the same way.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Photo_Activity;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

/** Click on the photo screen's more-apps banner (mode 0) or its install button (mode 1). */
public final class MoreAppClickListener4 implements View.OnClickListener {
    public final Photo_Activity activity;
    public final int listIndex;
    public final int caseMode;

    public MoreAppClickListener4(Photo_Activity activity, int listIndex, int caseMode) {
        this.activity = activity;
        this.listIndex = listIndex;
        this.caseMode = caseMode;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Photo_Activity_onClick");
        // The entry is looked up at click time, so listIndex must be a valid index into
        // moreapp_list when the tap arrives.
        activity.openUrl(activity, GetadsKeyOnline.moreapp_list.get(listIndex).getAppLink());
    }
}
