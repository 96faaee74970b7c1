package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.LanguageActivity;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;

/**
 * A tap on the language screen's more-apps card (mode = which view: 0-2 large card, 3-5 small
 * card) opens the promoted app's link.
 */
public final class MoreAppClickListener3 implements View.OnClickListener {
    public final Activity activity;
    public final int index;
    public final int mode;

    public MoreAppClickListener3(Activity activity, int index, int mode) {
        this.activity = activity;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        LanguageActivity.openUrl(activity, GetadsKeyOnline.moreapp_list.get(index).getAppLink());
    }
}
