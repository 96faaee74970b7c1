/*
 * Handles the AppUpdateInfo returned by the Play Core update manager for HomeActivity, with the
 * mode choosing between two checks. Mode 0 resumes an immediate update already in progress
 * (availability 3) and shows the completion snackbar once the install status is 11 (downloaded).
 * Any other mode starts a flexible update flow when an update is available (availability 2) and
 * either update type is allowed. Both modes use the activity's appUpdateManager and requestCode,
 * and a failure to launch the flow is only logged.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;
import com.ralmeren.ioscolorwidgets.modelclass.NonScrollableViewPager;

public final class HomeUpdateListener implements OnSuccessListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeUpdateListener(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        HomeActivity homeActivity = this.activity;
        switch (i) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                NonScrollableViewPager nonScrollableViewPager = HomeActivity.viewPager;
                homeActivity.getClass();
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        // Type 1 is an immediate update; the result comes back to the activity
                        // under its requestCode.
                        homeActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, homeActivity, homeActivity.requestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
                // Checked even after the flow above was launched, so a finished download still
                // triggers the snackbar.
                if (appUpdateInfo.installStatus() == 11) {
                    homeActivity.popupSnackbarForCompleteUpdate();
                    return;
                }
                return;
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                NonScrollableViewPager nonScrollableViewPager2 = HomeActivity.viewPager;
                homeActivity.getClass();
                if (appUpdateInfo2.updateAvailability() == 2 && (appUpdateInfo2.isUpdateTypeAllowed(1) || appUpdateInfo2.isUpdateTypeAllowed(0))) {
                    try {
                        // The options are built for type 0 (flexible) and allow asset pack
                        // deletion, even when only the immediate type passed the check.
                        homeActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo2, homeActivity, AppUpdateOptions.newBuilder(0).setAllowAssetPackDeletion(true).build(), homeActivity.requestCode);
                        return;
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
