/*
 * Handles clicks for HomeActivity, where the index given at construction picks the action: closing
 * the app, choosing a one-to-five star rating, submitting that rating, opening help, returning to
 * the first pager page, or dismissing the exit dialog. The chosen star count lives in the
 * activity's tabLimit, which the rating buttons set and the submit branch reads and then resets.
 * Branches use the activity's fields such as exitdialog directly, so these must be set before a
 * click arrives.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.ralmeren.ioscolorwidgets.All_Activity.Feedback_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.HelpActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;

public final class HomeActivityClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; values other than 0 to 9 fall through to dismissing the exit dialog.
     */
    public final int index;
    public final HomeActivity activity;

    public HomeActivityClickListener(HomeActivity homeActivity, int index) {
        this.index = index;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        HomeActivity activity = this.activity;
        // Closes every activity in the task, then posts ActionRunnable code 17 on a Handler for
        // the current thread's looper to run 500 ms later.
        if (index == 9) {
            activity.finishAffinity();
            (new Handler()).postDelayed(new ActionRunnable(this, 17), 500L);
            return;
        }
        // Same as index 9, but dismisses the exit dialog first and posts code 16.
        if (index == 0) {
            activity.exitdialog.dismiss();
            activity.finishAffinity();
            (new Handler()).postDelayed(new ActionRunnable(this, 16), 500L);
            return;
        }
        // Indexes 1 to 5 set tabLimit to the index and show ic_star_1 on that many stars and
        // ic_star_2 on the rest; index 3 gives ic_star_1 on stars 1 to 3 and ic_star_2 on 4 and 5.
        if (index == 1) {
            activity.tabLimit = 1;
            activity.star1.setImageResource(R.drawable.ic_star_1);
            activity.star2.setImageResource(R.drawable.ic_star_2);
            activity.star3.setImageResource(R.drawable.ic_star_2);
            activity.star4.setImageResource(R.drawable.ic_star_2);
            activity.star5.setImageResource(R.drawable.ic_star_2);
            return;
        }
        if (index == 2) {
            activity.tabLimit = 2;
            activity.star1.setImageResource(R.drawable.ic_star_1);
            activity.star2.setImageResource(R.drawable.ic_star_1);
            activity.star3.setImageResource(R.drawable.ic_star_2);
            activity.star4.setImageResource(R.drawable.ic_star_2);
            activity.star5.setImageResource(R.drawable.ic_star_2);
            return;
        }
        if (index == 3) {
            activity.tabLimit = 3;
            activity.star1.setImageResource(R.drawable.ic_star_1);
            activity.star2.setImageResource(R.drawable.ic_star_1);
            activity.star3.setImageResource(R.drawable.ic_star_1);
            activity.star4.setImageResource(R.drawable.ic_star_2);
            activity.star5.setImageResource(R.drawable.ic_star_2);
            return;
        }
        if (index == 4) {
            activity.tabLimit = 4;
            activity.star1.setImageResource(R.drawable.ic_star_1);
            activity.star2.setImageResource(R.drawable.ic_star_1);
            activity.star3.setImageResource(R.drawable.ic_star_1);
            activity.star4.setImageResource(R.drawable.ic_star_1);
            activity.star5.setImageResource(R.drawable.ic_star_2);
            return;
        }
        if (index == 5) {
            activity.tabLimit = 5;
            activity.star1.setImageResource(R.drawable.ic_star_1);
            activity.star2.setImageResource(R.drawable.ic_star_1);
            activity.star3.setImageResource(R.drawable.ic_star_1);
            activity.star4.setImageResource(R.drawable.ic_star_1);
            activity.star5.setImageResource(R.drawable.ic_star_1);
            return;
        }
        if (index != 6) {
            if (index == 7) {
                Intent intent = new Intent(activity, HelpActivity.class);
                activity.startActivity(intent);
                return;
            } else if (index == 8) {
                // Goes back to page 0 only when another page is showing.
                if (HomeActivity.viewPager.getCurrentItem() != 0) {
                    HomeActivity.viewPager.setCurrentItem(0);
                    return;
                }
                return;
            } else {
                // Any other index, 10 or a negative value for example, only dismisses the exit
                // dialog.
                activity.exitdialog.dismiss();
                return;
            }
        }
        // The exit counter is bumped in the activity's own preferences and again in the default
        // preferences. The second read replaces Exit_counter, so it ends up holding the
        // IOS_Counter_Exit value plus one.
        HomeActivity.preferencesExit = activity.getPreferences(Context.MODE_PRIVATE);
        HomeActivity.editorExit = HomeActivity.preferencesExit.edit();
        HomeActivity.Exit_counter = HomeActivity.preferencesExit.getInt("preferencesExit", 0);
        ++HomeActivity.Exit_counter;
        HomeActivity.editorExit.putInt("preferencesExit", HomeActivity.Exit_counter);
        // commit writes synchronously, and its success result is ignored.
        HomeActivity.editorExit.commit();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        HomeActivity.Exit_counter = preferences.getInt("IOS_Counter_Exit", 0);
        SharedPreferences.Editor editor = preferences.edit();
        ++HomeActivity.Exit_counter;
        editor.putInt("IOS_Counter_Exit", HomeActivity.Exit_counter);
        editor.commit();
        // Set before either branch below runs, even when tabLimit is outside 1 to 5.
        HomeActivity.fromexit = true;
        // Low ratings open the feedback screen, high ratings open the store page
        if (activity.tabLimit >= 1 && activity.tabLimit <= 3) {
            Intent intent = new Intent(activity, Feedback_Activity.class);
            HomeActivity.reviewFlag = true;
            intent.putExtra("star", activity.tabLimit);
            activity.startActivity(intent);
            activity.exitdialog.dismiss();
        } else if (activity.tabLimit >= 4 && activity.tabLimit <= 5) {
            Toast.makeText(activity, R.string.dailogretting, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The store link is built from this app's package name, and ACTION_VIEW lets the
            // system pick a handler.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
            activity.exitdialog.dismiss();
        }
        // Resets the selection to four stars after every submit, whichever branch ran; with
        // tabLimit 2 the feedback screen gets star=2 and tabLimit then becomes 4. A tabLimit of 0
        // or above 5 opens nothing and leaves the dialog shown.
        activity.tabLimit = 4;
    }
}
