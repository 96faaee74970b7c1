/*
 * Keeps the RecyclerView child nearest the container's midpoint aligned with that midpoint.
 * Attaching moves the scroll and fling listeners from any previous view to the new one and snaps
 * once right away. findSnapView picks the child whose midpoint is closest to the container's
 * midpoint. calculateDistanceToFinalSnap measures how far that midpoint is off, and
 * snapToTargetExistingView scrolls the view by that offset. Orientation helpers are cached and
 * rebuilt whenever the layout manager changes.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CenterSnapHelper extends r01 {
    /**
     * The same listener object is added on attach and removed on detach, so it must stay this one
     * instance for the removal to find it.
     */
    public final ScrollListener scrollListener = new ScrollListener(CenterSnapHelper.this);
    public RecyclerView recyclerView;
    public OrientationHelperImpl horizontalHelper;
    public OrientationHelperImpl verticalHelper;

    /**
     * Midpoints use integer division, so odd sizes round down. Example: child start 100 and size
     * 50 give 125, and container start 0 and size 300 give 150, so the result is -25; a negative
     * result means the child's midpoint lies before the container's.
     */
    public static int distanceToCenter(View targetView, xt0 helper) {
        int startChild = helper.OooO0Oo(targetView);
        int childMiddle = helper.OooO0OO(targetView) / 2 + startChild;
        int containerStart = helper.OooO0oo();
        int containerMiddle = containerStart + (helper.OooO() / 2);
        return childMiddle - containerMiddle;
    }

    public static View findCenterView(p01 layoutManager, xt0 helper) {
        int childCount = layoutManager.OooOo0o();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int absClosest = Integer.MAX_VALUE;

        int containerStart = helper.OooO0oo();
        int totalSpace = helper.OooO();
        int containerCenter = containerStart + totalSpace / 2;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.OooOo0O(i);
            int childStart = helper.OooO0Oo(child);
            int childSize = helper.OooO0OO(child);
            int childCenter = childStart + childSize / 2;
            int absDistance = Math.abs(childCenter - containerCenter);

            // Strict less-than keeps the first of equally close children. Example: with the
            // container centred at 150, children centred at 100 and 200 are both 50 away, so the
            // child at index 0 wins.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }

        return closestChild;
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                // detach from the previous view
                ArrayList listeners = this.recyclerView.Oooooo;
                if (listeners != null) {
                    listeners.remove(scrollListener);
                }
                // Releases the old view's fling listener so that view no longer routes flings to
                // this helper.
                this.recyclerView.setOnFlingListener(null);
            }

            this.recyclerView = recyclerView;
            if (this.recyclerView != null) {
                // A view holds one fling listener, so attaching to a view that already has one
                // fails rather than replacing it.
                if (this.recyclerView.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }

                // setup
                this.recyclerView.OooO0oo(scrollListener);
                this.recyclerView.setOnFlingListener(this);
                new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                // Snaps once on attach, so the list starts aligned without waiting for a scroll.
                snapToTargetExistingView();
            }
        }
    }

    /**
     * out[0] is filled only when OooO0Oo() is true, using the helper from getVerticalHelper, and
     * out[1] only when OooO0o0() is true, using getHorizontalHelper's helper; an axis whose check
     * is false gets 0.
     */
    public final int[] calculateDistanceToFinalSnap(p01 layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.OooO0Oo()) {
            out[0] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.OooO0o0()) {
            out[1] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    public final xt0 getVerticalHelper(p01 layoutManager) {
        // OooO00o is compared to the manager by reference, so swapping the layout manager builds a
        // fresh helper instead of measuring with the old one.
        if ((verticalHelper == null) || (verticalHelper.OooO00o != layoutManager)) {
            verticalHelper = new OrientationHelperImpl(layoutManager, 0);
        }

        return verticalHelper;
    }

    public View findSnapView(p01 layoutManager) {
        // OooO0o0() is checked first, so a manager for which both checks are true is measured with
        // the horizontal helper; the result is null when neither check is true.
        if (layoutManager.OooO0o0()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }

        if (layoutManager.OooO0Oo()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }

        return null;
    }

    public final xt0 getHorizontalHelper(p01 layoutManager) {
        if ((horizontalHelper == null) || (horizontalHelper.OooO00o != layoutManager)) {
            horizontalHelper = new OrientationHelperImpl(layoutManager, 1);
        }

        return horizontalHelper;
    }

    public final void snapToTargetExistingView() {
        if (recyclerView == null) {
            return;
        }

        p01 layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }

        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // A zero offset on both axes means the snap view is already centred, so no scroll call is
        // made.
        if ((snapDistance[0] != 0) || (snapDistance[1] != 0)) {
            recyclerView.Ooooo00(snapDistance[0], snapDistance[1], false);
        }
    }
}
