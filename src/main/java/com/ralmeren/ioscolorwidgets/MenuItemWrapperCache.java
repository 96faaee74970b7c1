/*
 * Wraps support-library menu items in MenuItemWrapperICS and caches one wrapper per item, so
 * repeated calls return the same instance. Other MenuItem objects pass through unchanged.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

public abstract class MenuItemWrapperCache {
    public final Context context;
    public SimpleArrayMap wrappedItems;

    public MenuItemWrapperCache(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        // The map is created lazily on the first support item, so a cache that never sees one
        // allocates nothing.
        if (this.wrappedItems == null) {
            this.wrappedItems = new SimpleArrayMap();
        }
        MenuItem menuItem2 = (MenuItem) this.wrappedItems.get(supportMenuItem);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapperICS(this.context, supportMenuItem);
            this.wrappedItems.put(supportMenuItem, menuItem2);
        }
        return menuItem2;
    }
}
