package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Xpanel_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;

/**
 * Click handler for the X-panel screen. Mode 0 goes back, 1 opens the size picker (its choice
 * comes back through DataHolder's size callback), and any other value pins the panel shown.
 */
public final class XpanelClickListener implements View.OnClickListener {
    public final int mode;
    public final Xpanel_Activity activity;

    public XpanelClickListener(Xpanel_Activity xpanel_Activity, int i) {
        this.mode = i;
        this.activity = xpanel_Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                new DialogRegistry().show(activity, activity, new DataHolder(this, 25));
                return;
            default:
                // A result of -1 shows the permission dialog; its settings page comes back to
                // onActivityResult(108), which pins then.
                if (ShortcutPermission.check(activity) == -1) {
                    new PermissionDialog(5).show(activity, activity);
                    return;
                }
                // The type code is 66 + 3 * panel + size (0 small, 1 medium, 2 long), as in
                // Xpanel_Activity.onActivityResult.
                int sml = PrefeManger.rvSp.getInt("SML", 0);
                PrefeManger.rvInt = sml;
                int panel = Xpanel_Activity.currentPanel;
                if (panel < 0 || panel > 2) {
                    return;
                }
                int code = 66 + 3 * panel + sml;
                if (sml == 0) {
                    activity.requestSmallWidgetPin();
                    Weather_Activity.widgetSize = code;
                } else if (sml == 1) {
                    activity.requestMediumWidgetPin();
                    Weather_Activity.widgetSize = code;
                } else if (sml == 2) {
                    Weather_Activity.widgetSize = code;
                    activity.requestLongWidgetPin();
                }
        }
    }
}
