/*
 * One global-layout listener whose kind selects which of four popup owners target holds, and which
 * re-shows or dismisses that popup after each layout pass. Kinds 0 and 1 re-show a non-modal menu
 * while its anchor view is still shown and dismiss it otherwise. Kind 2 shows a spinner's wrapped
 * popup if it is not already showing and then unregisters itself. Any other kind checks that a
 * dropdown's spinner is attached and visible on screen, then refreshes the dropdown or dismisses
 * it. Every branch casts target, so target must match the kind.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.MenuPopupWindow;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Global-layout callback. The kind selects which popup type target holds.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The values 0, 1 and 2 select specific branches, and every other value falls through to the
     * dropdown case.
     */
    public final int kind;
    public final Object target;

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        Object obj = this.target;
        // anchorShown starts true and is cleared only when the anchor is missing or hidden;
        // visible starts false and is set only when its check passes.
        boolean anchorShown = true;
        boolean visible = false;
        switch (this.kind) {
            case 0:
                GlobalLayoutHolder holder = (GlobalLayoutHolder) obj;
                if (holder.isShowing()) {
                    ArrayList arrayList = holder.showingMenus;
                    // With no menus showing there is nothing to refresh. Only the first menu's
                    // modality decides whether the whole list is handled.
                    if (!(arrayList.size() > 0)) {
                        return;
                    }
                    if (!((ResourceBinding) arrayList.get(0)).resourceKey.isModal()) {
                        View view = holder.shownAnchorView;
                        if (view == null || !view.isShown()) {
                            anchorShown = false;
                        }
                        // When the anchor is shown, show is called on every menu in order.
                        // Otherwise holder.dismiss closes them all.
                        if (anchorShown) {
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
            case 1:
                FixedViewTracker tracker = (FixedViewTracker) obj;
                if (tracker.isShowing()) {
                    MenuPopupWindow popup = tracker.popup;
                    // Modal popups are left untouched.
                    if (!popup.isModal()) {
                        View anchor = tracker.shownAnchorView;
                        if (anchor != null && anchor.isShown()) {
                            visible = true;
                        }
                        if (visible) {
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
            case 2:
                SpinnerPopupView spinnerPopupWrapperView = (SpinnerPopupView) obj;
                // The wrapped popup is shown only if it is not already showing, using the
                // direction and alignment that ViewPositionHelper derives from the view.
                if (!spinnerPopupWrapperView.getInternalPopup().isShowing()) {
                    spinnerPopupWrapperView.popupWrapper.show(ViewPositionHelper.getDirection(spinnerPopupWrapperView), ViewPositionHelper.getAlignment(spinnerPopupWrapperView));
                }
                ViewTreeObserver viewTreeObserver = spinnerPopupWrapperView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself makes this branch run once. If the observer is null, the
                    // listener is not removed.
                    ViewTreeHelper.removeOnGlobalLayoutListener(viewTreeObserver, this);
                    return;
                }
                return;
            default:
                DropdownPopup dropdownPopup = (DropdownPopup) obj;
                View spinner = dropdownPopup.spinner;
                WeakHashMap weakHashMap = ViewCompatCache.VIEW_MAP;
                // Both conditions must hold: the spinner is attached to a window, and
                // getGlobalVisibleRect reports a visible area, which it writes into visibleRect.
                if (spinner.isAttachedToWindow() && dropdownPopup.spinner.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    visible = true;
                }
                if (!visible) {
                    dropdownPopup.dismiss();
                    return;
                } else {
                    // The content width is recomputed before show, so the popup is sized for its
                    // current content.
                    dropdownPopup.updateContentWidth();
                    dropdownPopup.show();
                    return;
                }
        }
    }
}
