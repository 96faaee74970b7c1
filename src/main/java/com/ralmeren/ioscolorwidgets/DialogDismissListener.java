package com.ralmeren.ioscolorwidgets;

import android.content.DialogInterface;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;

/**
 * The no-internet dialog went away. When the user closed it (not the network callback, which
 * sets dialogDismissed) and a network is there by now, the city list is loaded if it is not yet.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Weather_Activity activity;

    public DialogDismissListener(Weather_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.dialogDismissed && activity.pendingItems == null && Weather_Activity.isNetworkAvailable(activity)) {
            activity.fetchCountryData();
        }
    }
}
