package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * A cascade of menus shown from one anchor view: showingMenus holds the open menus, the first
 * being the root. It follows layout changes of the anchor through globalLayoutListener.
 */
public class GlobalLayoutHolder {
    public final ArrayList<ResourceBinding> showingMenus = new ArrayList<>();
    public View shownAnchorView;
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new LayoutListener(this, 0);
    /** Set while a submenu is being opened, so the cascade closes without its animation. */
    public boolean shouldCloseImmediately;

    /** True while the root menu of the cascade is showing. */
    public boolean isShowing() {
        return showingMenus.size() > 0 && showingMenus.get(0).resourceKey.isShowing();
    }

    /** Dismisses every showing menu, the deepest first. */
    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            ResourceBinding binding = showingMenus.get(i);
            if (binding.resourceKey.isShowing()) {
                binding.resourceKey.dismiss();
            }
        }
    }
}
