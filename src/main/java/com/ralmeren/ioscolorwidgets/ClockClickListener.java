/*
 * Handles clicks on a clock screen. The int given at construction picks one of three actions: kind
 * 0 leaves the screen, kind 1 shows a dialog, and any other kind starts pinning a home-screen
 * widget. The pin path first asks ShortcutPermission. If that allows it, the code reads the saved
 * size under "SML", copies it to PrefeManger.rvInt, calls the activity's matching request method
 * and stores a code in the static Weather_Activity.widgetSize, chosen by the static
 * Clock_Activity.widgetType. If permission is denied, it shows PermissionDialog instead. onClick
 * returns nothing, so its results reach other code only through these static fields.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.Clock_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;

/**
 * Holds no state besides its two final fields, so one instance can serve repeated clicks. What a
 * click does also depends on static fields read at click time.
 */
public final class ClockClickListener implements View.OnClickListener {
    /**
     * Action selector: 0 and 1 have their own branches, and every other value, including
     * negatives, falls to the widget-pin branch.
     */
    public final int kind;
    /**
     * Target of every action. It is also passed as both arguments to each dialog's show call.
     */
    public final Clock_Activity activity;

    public ClockClickListener(Clock_Activity clock_Activity, int i) {
        this.kind = i;
        this.activity = clock_Activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Clock_Activity clock_Activity = this.activity;
        switch (i) {
            case 0:
                // finish follows onBackPressed so the activity ends even if the back handling
                // leaves it open.
                clock_Activity.onBackPressed();
                clock_Activity.finish();
                return;
            case 1:
                // Set before the dialog opens, and nothing in this listener clears it.
                clock_Activity.appOpenSuppressed = true;
                // The DispatchHolder wraps this listener together with the code 21, and the
                // activity is given as both arguments to show.
                new DialogRegistry().show(clock_Activity, clock_Activity, new DispatchHolder(this, 21));
                return;
            default:
                // Only a result of -1 counts as denied and skips to the permission dialog at the
                // end. Every other result enters the pin switch, and all its cases return, so the
                // dialog never follows a pin attempt.
                if (ShortcutPermission.check(clock_Activity) != -1) {
                    // Each widget type has its own size values for small (0), medium (1) and long (2).
                    switch (Clock_Activity.widgetType) {
                        // widgetSize follows 21 + 3 * widgetType + size, giving values from 21 to
                        // 50 across types 0 to 9. For example, type 4 with size 1 gives 21 + 12 +
                        // 1 = 34.
                        case 0: {
                            // The size is reread on every click, and a missing "SML" entry reads
                            // as 0, which pins the small widget. PrefeManger.rvSp must already be
                            // set before a click reaches this branch.
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            // rvInt becomes a copy of the value just read and stays there for
                            // other code after this click.
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                // The pin request runs before widgetSize is written, so anything
                                // that request reads synchronously still sees the previous click's
                                // code.
                                clock_Activity.requestPinSmallWidget();
                                // Type 0, small: 21 + 3 * 0 + 0 = 21, the lowest code.
                                Weather_Activity.widgetSize = 21;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                // Type 0, medium: 21 + 0 + 1 = 22.
                                Weather_Activity.widgetSize = 22;
                                return;
                            }
                            // For long, widgetSize is assigned before requestPinLongWidget, while
                            // the small and medium branches assign it after their pin request.
                            if (size == 2) {
                                Weather_Activity.widgetSize = 23;
                                clock_Activity.requestPinLongWidget();
                            }
                            // A stored size other than 0, 1 or 2 still updates rvInt, but nothing
                            // is pinned and widgetSize stays unchanged.
                            return;
                        }
                        // Every case below repeats the type 0 logic. Only the three widgetSize
                        // numbers differ, and each block starts 3 above the one before.
                        case 1: {
                            // Type 1 reads the same "SML" key as type 0, so one saved size serves
                            // every type and only widgetType changes the code.
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                // Type 1, small: 21 + 3 * 1 + 0 = 24.
                                Weather_Activity.widgetSize = 24;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                Weather_Activity.widgetSize = 25;
                                return;
                            }
                            if (size == 2) {
                                Weather_Activity.widgetSize = 26;
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        case 2: {
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                // Type 2, small: 21 + 6 + 0 = 27.
                                Weather_Activity.widgetSize = 27;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                Weather_Activity.widgetSize = 28;
                                return;
                            }
                            if (size == 2) {
                                Weather_Activity.widgetSize = 29;
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        case 3: {
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                Weather_Activity.widgetSize = 30;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                // Type 3, medium: 21 + 9 + 1 = 31.
                                Weather_Activity.widgetSize = 31;
                                return;
                            }
                            if (size == 2) {
                                Weather_Activity.widgetSize = 32;
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        case 4: {
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                Weather_Activity.widgetSize = 33;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                Weather_Activity.widgetSize = 34;
                                return;
                            }
                            if (size == 2) {
                                // Type 4, long: 21 + 12 + 2 = 35, written before
                                // requestPinLongWidget runs.
                                Weather_Activity.widgetSize = 35;
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        case 5: {
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                Weather_Activity.widgetSize = 36;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                // Type 5, medium: 21 + 15 + 1 = 37.
                                Weather_Activity.widgetSize = 37;
                                return;
                            }
                            if (size == 2) {
                                Weather_Activity.widgetSize = 38;
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        case 6: {
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                // Type 6, small: 21 + 18 + 0 = 39.
                                Weather_Activity.widgetSize = 39;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                Weather_Activity.widgetSize = 40;
                                return;
                            }
                            if (size == 2) {
                                Weather_Activity.widgetSize = 41;
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        case 7: {
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                Weather_Activity.widgetSize = 42;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                Weather_Activity.widgetSize = 43;
                                return;
                            }
                            if (size == 2) {
                                // Type 7, long: 21 + 21 + 2 = 44.
                                Weather_Activity.widgetSize = 44;
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        case 8: {
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                Weather_Activity.widgetSize = 45;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                // Type 8, medium: 21 + 24 + 1 = 46.
                                Weather_Activity.widgetSize = 46;
                                return;
                            }
                            if (size == 2) {
                                Weather_Activity.widgetSize = 47;
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        case 9: {
                            int size = PrefeManger.rvSp.getInt("SML", 0);
                            PrefeManger.rvInt = size;
                            if (size == 0) {
                                clock_Activity.requestPinSmallWidget();
                                Weather_Activity.widgetSize = 48;
                                return;
                            }
                            if (size == 1) {
                                clock_Activity.requestPinMediumWidget();
                                Weather_Activity.widgetSize = 49;
                                return;
                            }
                            if (size == 2) {
                                Weather_Activity.widgetSize = 50;
                                // Type 9, long: 21 + 27 + 2 = 50, the highest code any click can
                                // write.
                                clock_Activity.requestPinLongWidget();
                            }
                            return;
                        }
                        // A widgetType outside 0 to 9 returns here. Nothing is pinned, rvInt keeps
                        // its old value and no permission dialog appears, even though permission
                        // was granted.
                        default:
                            return;
                    }
                }
                // Reached only when the permission check returned -1. PermissionDialog gets 5 and
                // the activity twice, and nothing here retries the pin afterwards.
                new PermissionDialog(5).show(clock_Activity, clock_Activity);
                return;
        }
    }
}
