package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

/** A menu popup shown from an anchor view. */
public class PopupWindowImpl {
    public final MenuPopupWindow popup;
    public View anchor;

    public PopupWindowImpl(Context context, View anchor) {
        this.popup = new MenuPopupWindow(context, null, 0, 0);
        this.anchor = anchor;
    }

    /** True while the popup is showing. */
    public boolean isAttached() {
        return popup.isShowing();
    }

    /** Shows the popup at the anchor, moved by (x, y) when useOffsets is set. */
    public void update(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.setAnchorView(anchor);
        if (useOffsets) {
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
        }
        popup.show();
    }
}
