package com.ralmeren.ioscolorwidgets;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * A single menu popup shown from an anchor view; it follows layout changes of the anchor through
 * globalLayoutListener.
 */
public class FixedViewTracker extends LayoutObserverHolder {
    public final MenuPopupWindow popup;
    public View shownAnchorView;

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
