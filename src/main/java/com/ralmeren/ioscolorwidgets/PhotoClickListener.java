/*
 * Dispatches the photo screen's button taps by the action code given at construction, and receives
 * the size picked in the size sheet. Upload walks through media permission, then notification
 * permission on Android 13 and later, then the picture list. Add checks the shortcut permission,
 * then pins the widget for whichever size card is visible. onSizeSelected decides which card that
 * is.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.All_img_getActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Photo_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.List_numberpicer;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;

import java.util.Arrays;

/**
 * Photo screen buttons: 0 size picker (DialogRegistry's sheet, answered in onSizeSelected),
 * 1 back, 2 upload (media permission, then the picture list), 3 add the widget of the visible
 * size, 4 the permission dialog's allow (asks again).
 */
public final class PhotoClickListener implements View.OnClickListener, SizeChangeListener {
    public final Photo_Activity activity;
    public final int action;

    public PhotoClickListener(Photo_Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Any action code other than 0 to 3 falls to default, which serves the permission dialog's
        // allow button.
        switch (action) {
            case 0:
                new DialogRegistry().show(activity, activity, this);
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                if (!activity.isMediaPermissionGranted()) {
                    activity.requestMediaPermissions();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !activity.hasNotificationPermission()) {
                    activity.requestNotificationPermission();
                } else {
                    activity.startActivityForResult(new Intent(activity, All_img_getActivity.class), 100);
                }
                break;
            case 3:
                // A result of -1 is the denied case. The dialog is shown instead of pinning, and
                // nothing is pinned.
                if (ShortcutPermission.check(activity) == -1) {
                    new PermissionDialog(5).show(activity, activity);
                    return;
                }
                // Widget type codes: 11 small, 12 medium, 13 long photo widget.
                if (activity.smallCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 11;
                    activity.pinSmallWidget();
                }
                // These checks are independent ifs. After onSizeSelected only one card is VISIBLE,
                // so only that card's pin runs.
                if (activity.mediumCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 12;
                    activity.pinMediumWidget();
                }
                if (activity.longCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 13;
                    activity.pinLongWidget();
                }
                break;
            default:
                // The static dialog may be null; it is dismissed before permissions are requested
                // again.
                if (Photo_Activity.permissionDialog != null) {
                    Photo_Activity.permissionDialog.dismiss();
                }
                activity.requestMediaPermissions();
                break;
        }
    }

    /**
     * The size sheet's choice (Small / Medium / Long): stored under "SML" (0/1/2); only that
     * size's card stays visible.
     */
    @Override
    public void onSizeSelected(String sizeLabel) {
        // The label's position in languageNames() is the size code: for example, the second label
        // gives 1 (Medium). A label not in the list gives -1, which hides all three cards.
        int which = Arrays.asList(List_numberpicer.languageNames()).indexOf(sizeLabel);
        PrefeManger.rvInt = which;
        // rvInt keeps the value in memory, while "SML" persists it. apply writes the preference
        // asynchronously.
        PrefeManger.rvspEditor.putInt("SML", which);
        PrefeManger.rvspEditor.apply();
        activity.sizeText.setText(sizeLabel);
        activity.smallCard.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
        activity.mediumCard.setVisibility(which == 1 ? View.VISIBLE : View.GONE);
        activity.longCard.setVisibility(which == 2 ? View.VISIBLE : View.GONE);
    }
}
