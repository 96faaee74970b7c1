/*
 * A ViewPager that ignores touch entirely, so pages change only through setCurrentItem calls.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The home pager: pages change only through the tabs, never by a swipe. */
public class NonScrollableViewPager extends ViewPager {

    public NonScrollableViewPager(Context context) {
        super(context);
    }

    public NonScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets child views keep their touches, since the pager never claims a
        // drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also stops the pager from consuming the touches that reach it, so no
        // swipe scrolls the pages.
        return false;
    }
}
