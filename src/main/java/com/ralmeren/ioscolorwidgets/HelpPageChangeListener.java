/*
 * Forwards each ViewPager page selection to HelpActivity.updatePageIndicator and ignores scroll
 * progress and scroll-state changes, so the indicator changes only when the pager reports a newly
 * selected page.
 */
package com.ralmeren.ioscolorwidgets;

import androidx.viewpager.widget.ViewPager;

import com.ralmeren.ioscolorwidgets.All_Activity.HelpActivity;

/** Moves the help screen's highlighted dot to the page shown. */
public final class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HelpActivity activity;

    public HelpPageChangeListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updatePageIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
