package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.MenuPopupWindow;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Global-layout callback. The constructor index selects which popup type settingsFlag holds.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int muteButtonImageResource;
    public final Object settingsFlag;

    public LayoutListener(Object obj, int i) {
        this.muteButtonImageResource = i;
        this.settingsFlag = obj;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.muteButtonImageResource;
        Object obj = this.settingsFlag;
        boolean z = true;
        boolean z2 = false;
        switch (i) {
            // Only a non-modal menu that is showing and has at least one entry is acted on.
            case 0:
                GlobalLayoutHolder holder = (GlobalLayoutHolder) obj;
                if (holder.isShowing()) {
                    ArrayList arrayList = holder.showingMenus;
                    if (!(arrayList.size() > 0)) {
                        return;
                    }
                    if (!((ResourceBinding) arrayList.get(0)).resourceKey.isModal()) {
                        View view = holder.shownAnchorView;
                        if (view == null || !view.isShown()) {
                            z = false;
                        }
                        // While the anchor is still on screen, every menu is shown again to follow
                        // the new layout. Otherwise the whole cascade is dismissed.
                        if (z) {
                            for (Object item : arrayList) {
                                ((ResourceBinding) item).resourceKey.show();
                            }
                            return;
                        } else {
                            holder.dismiss();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // The same rule applies to a single popup: re-show it while the anchor is visible,
            // otherwise dismiss it.
            case 1:
                FixedViewTracker tracker = (FixedViewTracker) obj;
                if (tracker.isShowing()) {
                    MenuPopupWindow popup = tracker.popup;
                    if (!popup.isModal()) {
                        View view2 = tracker.shownAnchorView;
                        if (view2 != null && view2.isShown()) {
                            z2 = true;
                        }
                        if (z2) {
                            popup.show();
                            return;
                        } else {
                            tracker.dismiss();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Runs once. It shows the popup if needed, then unregisters itself.
            case 2:
                SpinnerPopupView spinnerPopupWrapperView = (SpinnerPopupView) obj;
                if (!spinnerPopupWrapperView.getInternalPopup().isShowing()) {
                    spinnerPopupWrapperView.popupWrapper.show(ViewPositionHelper.getDirection(spinnerPopupWrapperView), ViewPositionHelper.getAlignment(spinnerPopupWrapperView));
                }
                ViewTreeObserver viewTreeObserver = spinnerPopupWrapperView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    ViewTreeHelper.removeOnGlobalLayoutListener(viewTreeObserver, this);
                    return;
                }
                return;
            default:
                // Dismisses when the owner view is detached or has no visible area.
                // getGlobalVisibleRect fills visibleRect as a side effect.
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                View view3 = dropdownPopup.spinner;
                WeakHashMap weakHashMap = ViewCompatCache.VIEW_MAP;
                if (view3.isAttachedToWindow() && dropdownPopup.spinner.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    z2 = true;
                }
                if (!z2) {
                    dropdownPopup.dismiss();
                    return;
                } else {
                    // The width is recomputed before showing, because the layout may have changed
                    // the owner's size.
                    dropdownPopup.updateContentWidth();
                    dropdownPopup.show();
                    return;
                }
        }
    }
}
