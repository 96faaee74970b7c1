package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;

/**
 * Click action shared by two screens and the clear-text icon, chosen by mode: 1 = empties the
 * clear-text icon's field; 5 = the consent screen's Continue (opens
 * the home screen and closes the consent screen); 6 = the home screen's "RESTART" snackbar action
 * after a flexible in-app update was downloaded (installs it).
 */
public final class RestartAction implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public RestartAction(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1: {
                // The clear-text end icon of a text field: empties the field.
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) owner;
                if (delegate.editText != null && delegate.editText.getText() != null) {
                    delegate.editText.getText().clear();
                }
                break;
            }
            case 5: {
                Activity activity = (Activity) owner;
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
                break;
            }
            case 6:
                ((HomeActivity) owner).appUpdateManager.completeUpdate();
                break;
            default:
                break;
        }
    }
}
