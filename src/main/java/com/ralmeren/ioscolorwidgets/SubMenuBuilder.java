package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** A submenu: opened from item of parentMenu, and closed with the rest of its menu tree. */
public class SubMenuBuilder extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuBuilder(Context context, MenuModel parentMenu, MenuItem item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    /** The menu at the top of the tree. */
    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
