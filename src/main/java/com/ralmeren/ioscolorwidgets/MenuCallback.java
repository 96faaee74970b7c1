package com.ralmeren.ioscolorwidgets;

import android.view.MenuItem;

/** Told when an item of a menu is clicked and when the menu changes its display mode. */
public interface MenuCallback {
    /** True when the click was handled. */
    boolean onMenuItemClicked(MenuModel menu, MenuItem item);

    void onItemReselected(MenuModel menu);
}
