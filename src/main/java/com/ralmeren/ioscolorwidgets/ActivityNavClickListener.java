/*
 * Handles a click on a view of the image-picking screen, with the outcome fixed by the action code
 * given at construction: code 0 opens the folder list screen, and any other code acts like the
 * back button.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Intent;
import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.All_img_getActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.AllfolderGetActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    public final int action;
    public final All_img_getActivity activity;

    public ActivityNavClickListener(All_img_getActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        All_img_getActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, AllfolderGetActivity.class));
                break;
            // Covers every nonzero action code.
            default:
                activity.onBackPressed();
                break;
        }
    }
}
