/*
 * Attach-state listener whose index decides how obj is cast and what runs. Index 0 and 1 remove a
 * stored global layout listener on detach. Index 2 adds and removes a touch exploration listener
 * for an ExpandableView, and any other index adds obj as a draw listener on attach. The listener
 * removes itself from the view once its work is done for every index except 2.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Must match obj's type: 0 expects a GlobalLayoutHolder, 1 a LayoutObserverHolder, 2 an
     * ExpandableView and anything else a DrawListener, or the cast fails.
     */
    public final int index;
    public final Object obj;

    public ViewAttachListener(Object object, int index) {
        this.index = index;
        this.obj = object;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i = this.index;
        Object object = this.obj;
        switch (i) {
            case 1:
            case 0:
                break;
            // default is listed before case 2, but Java matches labels by value, so index 2 still
            // reaches its own case.
            default: {
                DrawListener drawListener = (DrawListener) object;
                view.getViewTreeObserver().addOnDrawListener(drawListener);
                view.removeOnAttachStateChangeListener(this);
                break;
            }
            case 2: {
                ExpandableView expandableView = (ExpandableView) object;
                if (expandableView.touchExplorationListener == null) {
                    break;
                }
                AccessibilityManager accessibilityManager = expandableView.accessibilityManager;
                if (accessibilityManager != null) {
                    // Registers only while the view is attached; with no touch exploration
                    // listener or no AccessibilityManager nothing happens.
                    if (expandableView.isAttachedToWindow()) {
                        ReviewCompleteListener listener = expandableView.touchExplorationListener;
                        AccessibilityManager.TouchExplorationStateChangeListener changeListener = new TouchExplorationListener(listener);
                        accessibilityManager.addTouchExplorationStateChangeListener(changeListener);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = this.index;
        Object object = this.obj;
        switch (i) {
            case 0: {
                GlobalLayoutHolder globalLayoutHolder = (GlobalLayoutHolder) object;
                ViewTreeObserver viewTreeObserver = globalLayoutHolder.treeObserver;
                if (viewTreeObserver != null) {
                    // Removing from a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, so a dead stored observer is first replaced with the
                    // view's current one.
                    if (!viewTreeObserver.isAlive()) {
                        globalLayoutHolder.treeObserver = view.getViewTreeObserver();
                    }
                    ViewTreeObserver.OnGlobalLayoutListener listener = globalLayoutHolder.globalLayoutListener;
                    globalLayoutHolder.treeObserver.removeGlobalOnLayoutListener(listener);
                }
                // Runs even when no observer was stored, so this listener is unregistered after
                // the first detach.
                view.removeOnAttachStateChangeListener(this);
                break;
            }
            case 1: {
                LayoutObserverHolder layoutObserverHolder = (LayoutObserverHolder) object;
                ViewTreeObserver viewTreeObserver = layoutObserverHolder.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        layoutObserverHolder.treeObserver = view.getViewTreeObserver();
                    }
                    ViewTreeObserver.OnGlobalLayoutListener listener = layoutObserverHolder.globalLayoutListener;
                    layoutObserverHolder.treeObserver.removeGlobalOnLayoutListener(listener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
            }
            default: {
                view.removeOnAttachStateChangeListener(this);
                break;
            }
            // Unlike attach, this does not check isAttachedToWindow, and this listener stays on
            // the view, so a later attach adds the touch exploration listener again.
            case 2: {
                ExpandableView expandableView = (ExpandableView) object;
                ReviewCompleteListener reviewCompleteListener = expandableView.touchExplorationListener;
                if (reviewCompleteListener == null) {
                    break;
                }
                AccessibilityManager accessibilityManager = expandableView.accessibilityManager;
                if (accessibilityManager != null) {
                    AccessibilityManager.TouchExplorationStateChangeListener listener = new TouchExplorationListener(reviewCompleteListener);
                    accessibilityManager.removeTouchExplorationStateChangeListener(listener);
                }
                break;
            }
        }
    }
}
