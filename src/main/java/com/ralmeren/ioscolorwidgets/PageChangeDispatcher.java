/*
 * Receives ViewPager2 page-change events and routes them by a mode fixed at construction. Mode 1
 * fans each event out to a list of callbacks. Mode 0 passes scroll state and selected page to
 * updateAdapterLifecycle. Modes 2, 3 and every other value handle only selection: they store the
 * page in a static field of the calendar, clock or xpanel activity and refresh its indicators.
 */
package com.ralmeren.ioscolorwidgets;

import androidx.viewpager2.widget.ViewPager2;

import com.ralmeren.ioscolorwidgets.All_Activity.Calendar_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Clock_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.Xpanel_Activity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    // 0: adapter lifecycle update, 1: callback list, 2: calendar, 3: clock, other: xpanel
    public final int mode;
    /**
     * In mode 1 this is a List of callbacks, and in the selection modes it is the matching
     * activity; it is cast at each use, so a mismatch throws ClassCastException.
     */
    public final Object callbacks;

    /**
     * Starts in fan-out mode with an empty list; callers must add callbacks through the public
     * field, as this class never does.
     */
    public PageChangeDispatcher() {
        this.mode = 1;
        this.callbacks = new ArrayList<>(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Modes other than 0 and 1 ignore scroll-state changes, since the switch has no default.
        switch (mode) {
            case 1:
                dispatchScrollState(state);
                break;
            case 0:
                updateAdapterLifecycle(state);
                break;
        }
    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
        if (mode == 1) {
            dispatchScrolled(pos, posOffset, posOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int pos) {
        switch (mode) {
            case 0:
                updateAdapterLifecycle(pos);
                break;
            case 1:
                dispatchSelected(pos);
                break;
            case 2:
                // For example, settling on page 2 stores 2 in selectedItem before updateDots(2)
                // runs on the activity held in callbacks.
                Calendar_Activity.selectedItem = pos;
                ((Calendar_Activity) callbacks).updateDots(pos);
                break;
            case 3:
                Clock_Activity.widgetType = pos;
                ((Clock_Activity) callbacks).updateDots(pos);
                break;
            // Any mode other than 0 to 3, including negatives, lands here and assumes callbacks is
            // an Xpanel_Activity.
            default:
                Xpanel_Activity.currentPanel = pos;
                ((Xpanel_Activity) callbacks).updateIndicators(pos);
                break;
        }
    }

    private void dispatchScrollState(int state) {
        // With for-each iteration, a callback that adds to or removes from this list during the
        // loop makes the iterator throw; that is rethrown as IllegalStateException with the
        // original as its cause.
        try {
            for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) callbacks) {
                callback.onPageScrollStateChanged(state);
            }
        } catch (ConcurrentModificationException e) {
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
    }

    private void dispatchScrolled(int pos, float posOffset, int posOffsetPixels) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) callbacks) {
                callback.onPageScrolled(pos, posOffset, posOffsetPixels);
            }
        } catch (ConcurrentModificationException e) {
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
    }

    private void dispatchSelected(int pos) {
        try {
            for (ViewPager2.OnPageChangeCallback callback : (List<ViewPager2.OnPageChangeCallback>) callbacks) {
                callback.onPageSelected(pos);
            }
        } catch (ConcurrentModificationException e) {
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
    }

    public PageChangeDispatcher(Object callbacks, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
    }

    /**
     * The argument is ignored. In the library this updates the fragments' max lifecycle through
     * FragmentStateAdapter's package-private enforcer, which has no public API; FragmentStateAdapter
     * already runs that update on its own page callback, so nothing is repeated here.
     */
    private void updateAdapterLifecycle(int state) {
    }
}
