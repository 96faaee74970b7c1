/*
 * Install-state callback for Play Core that asks the HomeActivity to show its complete-update
 * snackbar when the install status equals 11; every other status is ignored.
 */
package com.ralmeren.ioscolorwidgets;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity HomeActivity) {
        this.activity = HomeActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // The result of this first call is discarded, and only the second read decides.
        installState.installStatus();
        if (installState.installStatus() == 11) {
            this.activity.popupSnackbarForCompleteUpdate();
        }

    }
}
