/*
 * Static helpers that pass the selected-child-view-enabled flag straight through to the given
 * AbsListView, adding no logic of their own.
 */
package com.ralmeren.ioscolorwidgets;

import android.widget.AbsListView;

public abstract class AbsListViewHelper {
    public static boolean isSelectedChildViewEnabled(AbsListView absListView) {
        return absListView.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(AbsListView absListView, boolean z10) {
        absListView.setSelectedChildViewEnabled(z10);
    }
}
