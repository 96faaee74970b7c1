/*
 * Routes button clicks on the calendar screen by the mode fixed at construction. Mode 0 goes back,
 * and mode 1 sets the activity's shouldShowAppOpenAd flag and then opens a DialogRegistry picker.
 * Any other mode first checks shortcut permission, and if allowed asks the activity to pin a
 * widget. The activity's selectedItem picks the style, the saved "SML" preference picks the size,
 * and a matching code is stored in Weather_Activity.widgetSize.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;

public final class CalendarClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is back, 1 is the picker, and every other value pins a
     * widget.
     */
    public final int mode;
    public final Calendar_Activity activity;

    public CalendarClickListener(Calendar_Activity calendar_Activity, int i) {
        this.mode = i;
        this.activity = calendar_Activity;
    }

    @Override
    public final void onClick(View view) {
        int i3 = this.mode;
        Calendar_Activity calendar_Activity = this.activity;
        switch (i3) {
            case 0:
                calendar_Activity.onBackPressed();
                return;
            case 1:
                // The flag is set before the picker dialog is shown, and nothing here clears it.
                calendar_Activity.shouldShowAppOpenAd = true;
                DialogRegistry sizePickerDialog = new DialogRegistry();
                sizePickerDialog.show(calendar_Activity, calendar_Activity, new DataHolder(this, 23));
                return;
            default:
                // A result of -1 shows PermissionDialog(5) and returns before any preference is
                // read or widget requested.
                if (ShortcutPermission.check(calendar_Activity) == -1) {
                    new PermissionDialog(5).show(calendar_Activity, calendar_Activity);
                    return;
                }
                // Each calendar style has its own range of three widget size codes (small, medium, long)
                int selectedItem = Calendar_Activity.selectedItem;
                if (selectedItem == 0) {
                    // Reads the saved size choice, falling back to 0 (small) when the key is
                    // absent, and copies it into the shared PrefeManger.rvInt before branching.
                    int sml = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = sml;
                    // Within a style, 0, 1 and 2 choose small, medium and long, and widgetSize is
                    // the style's base code plus the choice; for example style 0 with choice 2
                    // stores 53.
                    if (sml == 0) {
                        calendar_Activity.requestSmallWidgetPin();
                        Weather_Activity.widgetSize = 51;
                    } else if (sml == 1) {
                        calendar_Activity.requestMediumWidgetPin();
                        Weather_Activity.widgetSize = 52;
                    } else if (sml == 2) {
                        Weather_Activity.widgetSize = 53;
                        calendar_Activity.requestLongWidgetPin();
                    }
                } else if (selectedItem == 1) {
                    int sml = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = sml;
                    if (sml == 0) {
                        calendar_Activity.requestSmallWidgetPin();
                        Weather_Activity.widgetSize = 54;
                    } else if (sml == 1) {
                        calendar_Activity.requestMediumWidgetPin();
                        Weather_Activity.widgetSize = 55;
                    } else if (sml == 2) {
                        Weather_Activity.widgetSize = 56;
                        calendar_Activity.requestLongWidgetPin();
                    }
                } else if (selectedItem == 2) {
                    int sml = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = sml;
                    if (sml == 0) {
                        calendar_Activity.requestSmallWidgetPin();
                        Weather_Activity.widgetSize = 57;
                    } else if (sml == 1) {
                        calendar_Activity.requestMediumWidgetPin();
                        Weather_Activity.widgetSize = 58;
                    } else if (sml == 2) {
                        Weather_Activity.widgetSize = 59;
                        calendar_Activity.requestLongWidgetPin();
                    }
                } else if (selectedItem == 3) {
                    int sml = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = sml;
                    if (sml == 0) {
                        calendar_Activity.requestSmallWidgetPin();
                        Weather_Activity.widgetSize = 60;
                    } else if (sml == 1) {
                        calendar_Activity.requestMediumWidgetPin();
                        Weather_Activity.widgetSize = 61;
                    } else if (sml == 2) {
                        Weather_Activity.widgetSize = 62;
                        calendar_Activity.requestLongWidgetPin();
                    }
                } else if (selectedItem == 4) {
                    int sml = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = sml;
                    if (sml == 0) {
                        calendar_Activity.requestSmallWidgetPin();
                        Weather_Activity.widgetSize = 75;
                    } else if (sml == 1) {
                        calendar_Activity.requestMediumWidgetPin();
                        Weather_Activity.widgetSize = 76;
                    } else if (sml == 2) {
                        Weather_Activity.widgetSize = 77;
                        calendar_Activity.requestLongWidgetPin();
                    }
                } else if (selectedItem == 5) {
                    int sml = PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = sml;
                    if (sml == 0) {
                        calendar_Activity.requestSmallWidgetPin();
                        Weather_Activity.widgetSize = 63;
                    } else if (sml == 1) {
                        calendar_Activity.requestMediumWidgetPin();
                        Weather_Activity.widgetSize = 64;
                    } else if (sml == 2) {
                        Weather_Activity.widgetSize = 65;
                        calendar_Activity.requestLongWidgetPin();
                    }
                }
                // A selectedItem outside 0 to 5 does nothing, and a stored size outside 0 to 2
                // updates rvInt but pins no widget.
                return;
        }
    }
}
