/*
 * Drag callback for a SideSheetBehavior that lets the sheet move only sideways and picks the state
 * it settles into on release. Horizontal positions go through ip.clamp, with values chosen by the
 * edge of the SheetEdgeHelper held in OooO00o. Vertical moves are pinned to the current top. While
 * the sheet moves, a view held by the OooOOo0 reference has its margin updated to follow it.
 * Captures are limited to the view held in OooOOOo.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends DragCallback {

    public final SideSheetBehavior sideSheetBehavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        super();
        this.sideSheetBehavior = sideSheetBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        SideSheetBehavior sideSheetBehavior = this.sideSheetBehavior;
        SheetEdgeHelper edgeHelper = sideSheetBehavior.OooO00o;
        int minLeft;

        // Edge 0 uses the negative of behavior.OooOO0o as the lower value; any other edge uses the
        // helper's expanded offset.
        switch (edgeHelper.edge) {
            case 0:
                minLeft = -edgeHelper.behavior.OooOO0o;
                break;
            default:
                minLeft = edgeHelper.getExpandedOffset();
                break;
        }

        SheetEdgeHelper helper = sideSheetBehavior.OooO00o;
        int i2;

        // The upper value is behavior.OooOOOO for edge 0 and behavior.OooOOO0 for any other edge.
        switch (helper.edge) {
            case 0:
                i2 = helper.behavior.OooOOOO;
                break;
            default:
                i2 = helper.behavior.OooOOO0;
                break;
        }

        return ip.clamp(i, minLeft, i2);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        // Returning the current top keeps vertical drags from moving the view.
        return view.getTop();
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        return 0;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        SideSheetBehavior sideSheetBehavior = this.sideSheetBehavior;
        // The horizontal range is the sum of OooOO0o and OooOOOO.
        return sideSheetBehavior.OooOO0o + sideSheetBehavior.OooOOOO;
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        // Only drag state 1 with OooO0oO set calls OooOo(1); other states change nothing here.
        if (i == 1 && sideSheetBehavior.OooO0oO) {
            sideSheetBehavior.OooOo(1);
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        // The target defaults to 5, and a release the helper reports as expanding selects 3. A
        // hide-direction release keeps 5 only when the swipe is significant or the view is near
        // the edge. When f is zero or no larger in size than f2, the nearer offset decides: left
        // 100, expanded offset 0 and hidden offset 400 give 100 < 300, so 3. A sideways-dominant
        // fling that neither expands nor hides keeps 5.
        int i = 5;
        SideSheetBehavior sideSheetBehavior = this.sideSheetBehavior;
        if (sideSheetBehavior.OooO00o.shouldExpand(f)) {
            i = 3;
        } else if (sideSheetBehavior.OooO00o.shouldHide(view, f)) {
            if (!sideSheetBehavior.OooO00o.isSwipeSignificant(f, f2)
                    && !sideSheetBehavior.OooO00o.isReleasedNearEdge(view)) {
                i = 3;
            }
        } else if (f == 0.0f || (Math.abs(f) > Math.abs(f2) ? 1 : 0) == 0) {
            int left = view.getLeft();
            i = Math.abs(
                    left - sideSheetBehavior.OooO00o.getExpandedOffset()) < Math.abs(
                    left - sideSheetBehavior.OooO00o.getHiddenOffset()) ? 3 : 5;
        }
        sideSheetBehavior.OooOoO0(view, true, i);
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        SideSheetBehavior sideSheetBehavior = this.sideSheetBehavior;
        Reference reference = sideSheetBehavior.OooOOo0;
        View view2 = null;
        if (reference != null) {
            view2 = (View) reference.get();
        }
        if (view2 != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
            if (marginLayoutParams != null) {
                // For edge 0 the left margin becomes the sheet's right side. For any other edge
                // the right margin is OooOOO0 minus the sheet's left, e.g. 1080 - 780 = 300.
                // Either update happens only while left is at most OooOOO0.
                SheetEdgeHelper edgeHelper = sideSheetBehavior.OooO00o;
                int left = view.getLeft();
                int right = view.getRight();
                switch (edgeHelper.edge) {
                    case 0:
                        if (left <= edgeHelper.behavior.OooOOO0) {
                            marginLayoutParams.leftMargin = right;
                        }
                        break;
                    default:
                        if (left <= edgeHelper.behavior.OooOOO0) {
                            marginLayoutParams.rightMargin = edgeHelper.behavior.OooOOO0 - left;
                        }
                        break;
                }
                // Setting the params again makes the view lay out with the changed margin.
                view2.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sideSheetBehavior.OooOo0O;
        if (!set.isEmpty()) {
            sideSheetBehavior.OooO00o.computeOffset(i);
            Iterator iterator = set.iterator();
            if (iterator.hasNext()) {
                AnalyticsLogger.process(iterator.next());
                throw null;
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        SideSheetBehavior sideSheetBehavior = this.sideSheetBehavior;
        // No view is captured while OooO0oo is 1. Otherwise only the exact view held by OooOOOo is
        // captured, compared by identity, and nothing is captured when that reference is missing
        // or cleared.
        if (sideSheetBehavior.OooO0oo == 1) {
            return false;
        }
        Reference reference = sideSheetBehavior.OooOOOo;
        return reference != null && reference.get() == view;
    }
}
