/*
 * Wraps content in a frame layout that gives its owning ScreenHost the first chance at key events.
 * On the start of a touch landing more than 5 pixels outside its bounds, it closes panel 0 through
 * the owner and consumes the touch.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DismissibleFrameLayout extends ContentFrameLayout {
    public final ScreenHost owner;

    public DismissibleFrameLayout(ScreenHost screenHost, ThemeContext themeContext) {
        super(themeContext, null);
        this.owner = screenHost;
    }

    @Override
    public final void setBackgroundResource(int i) {
        // Resolving through AppCompatResources lets vector and theme-dependent drawables load on
        // older platform versions.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), i));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The owner sees each key first; the layout's own dispatch runs only when the owner does
        // not consume it.
        if (this.owner.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z;
        // Action 0 is ACTION_DOWN; moves and ups go straight to the default handling.
        if (motionEvent.getAction() != 0) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // A touch more than 5px outside the bounds closes the first panel
        if (x >= -5 && y >= -5 && x <= getWidth() + 5 && y <= getHeight() + 5) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        ScreenHost screenHost = this.owner;
        BarsController barsController = screenHost.getPanel(0);
        // For a width of 100, x = 106 is outside and closes the panel, while x = -5 or 105 still
        // counts as inside.
        screenHost.dismissPanel(barsController, true);
        return true;
    }
}
