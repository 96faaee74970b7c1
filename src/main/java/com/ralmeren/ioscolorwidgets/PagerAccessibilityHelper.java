package com.ralmeren.ioscolorwidgets;

import androidx.viewpager2.widget.ViewPager2;

/** Accessibility actions (next and previous page) of a ViewPager2. */
public final class PagerAccessibilityHelper {
    public final ViewPager2 pager;

    public PagerAccessibilityHelper(ViewPager2 pager) {
        this.pager = pager;
    }
}
