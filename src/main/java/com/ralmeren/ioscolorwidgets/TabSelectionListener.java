/*
 * Keeps the home screen in step with its tab strip. Selecting a tab moves the view pager to the
 * page at that tab's position and sets the tab's icon and text colour. Position 0 shows the title
 * and help views, and any other position shows the back arrow and the settings title.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;

/**
 * Home tab changes: shows the chosen page, swaps the header (title and help icon on the widgets
 * page, back arrow and title on the settings page) and highlights the chosen tab's icon and text.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * Indexed by tab position, so there are icons for positions 0 and 1 only.
     */
    private static final int[] SELECTED = {R.drawable.ic_widgets_select, R.drawable.ic_setting_select};
    private static final int[] UNSELECTED = {R.drawable.ic_widgets_unselect, R.drawable.ic_setting_unselect};

    public final HomeActivity activity;
    public final int mode;

    public TabSelectionListener(HomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The page index and the tab position are taken to be the same.
        HomeActivity.viewPager.setCurrentItem(position);
        boolean widgets = position == 0;
        activity.widgets.setVisibility(widgets ? View.VISIBLE : View.GONE);
        activity.feedback.setVisibility(widgets ? View.VISIBLE : View.GONE);
        activity.img_back_Setting.setVisibility(widgets ? View.GONE : View.VISIBLE);
        activity.setting.setVisibility(widgets ? View.GONE : View.VISIBLE);
        paint(tab, SELECTED, R.color.black);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        paint(tab, UNSELECTED, R.color.home_tab_unselected);
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void paint(TabLayout.Tab tab, int[] icons, int color) {
        // A tab without a custom view keeps its look, since the icon and text views are looked up
        // inside that view.
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        ((ImageView) view.findViewById(R.id.im_A)).setImageResource(icons[tab.getPosition()]);
        ((TextView) view.findViewById(R.id.tx_A)).setTextColor(activity.getResources().getColor(color));
    }
}
