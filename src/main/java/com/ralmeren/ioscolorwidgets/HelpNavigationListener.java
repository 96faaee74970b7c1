package com.ralmeren.ioscolorwidgets;

import android.content.Intent;
import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.HelpActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;

/**
 * Click handler for the help screens. The position fixed at construction decides whether a click
 * leaves the screens or pages forward.
 */
public final class HelpNavigationListener implements View.OnClickListener {
    public final int position;
    public final HelpActivity activity;

    public HelpNavigationListener(HelpActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 0 leaves the help screens, anything else moves to the next page
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
                break;

            default:
                // Pages forward until the last page; there, Next leaves for home like the close
                // button. Passing false jumps without a scroll animation.
                if (activity.pager.getCurrentItem() + 1 < activity.pager.getAdapter().getCount()) {
                    activity.pager.setCurrentItem(1 + activity.pager.getCurrentItem(), false);
                } else {
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    activity.finish();
                }
                break;
        }
    }
}
