/*
 * Supplies HomeActivity's pager with fragments, creating CategoryHolder for position 0 and
 * SettingFragment for any other position. The constructor fills the static tab titles from the
 * activity's strings.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two home pages: 0 the widget catalogue (CategoryHolder), 1 the settings (SettingFragment).
 * HomeActivity reads the statics to build each tab's custom view.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * These statics are overwritten by each new adapter, so they hold the values of the most
     * recently constructed one.
     */
    public static Context context;
    public static String[] tabTitles;
    public static int[] tabIcons = {R.drawable.ic_widgets_unselect, R.drawable.ic_setting_unselect};

    public final int tabCount;

    public HomePagerAdapter(FragmentManager fragmentManager, int tabCount, Activity activity) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment of the visible page
        // reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        context = activity;
        tabTitles = new String[]{activity.getString(R.string.Widgets__), activity.getString(R.string.Settings___)};
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new CategoryHolder() : new SettingFragment();
    }

    @Override
    public int getCount() {
        // The page count is whatever the caller passed, not the length of tabTitles.
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
