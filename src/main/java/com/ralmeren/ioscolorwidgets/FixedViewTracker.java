package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * A single menu popup shown from an anchor view; it follows layout changes of the anchor through
 * globalLayoutListener.
 */
public class FixedViewTracker {
    public final MenuPopupWindow popup;
    public View shownAnchorView;
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new LayoutListener(this, 1);

    public FixedViewTracker(MenuPopupWindow popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }
}
