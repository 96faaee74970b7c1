/*
 * Declares the callbacks a menu presenter implements. It is set up with a context and a menu, and
 * is then told about item and submenu selection, item expansion, menu closing, state restore,
 * pending flushes and view refreshes.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Presenter contract for a menu; initForMenu receives the Context and the menu.
 */
public interface MenuPresenter {

    boolean expandItemView(MenuItemImpl menuItem);

    boolean flushPending();

    void initForMenu(Context context, MenuBuilder menuBuilder);

    boolean onItemSelected(MenuItemImpl menuItem);

    void onMenuClosed(MenuBuilder menuBuilder, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    void restoreMenuState(Parcelable parcelable);

    void updateMenuView();


}
