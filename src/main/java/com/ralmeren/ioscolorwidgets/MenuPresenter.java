package com.ralmeren.ioscolorwidgets;

import android.content.Context;

/**
 * Presenter contract for a menu; initForMenu receives the Context and the menu, which is typed as
 * ImageSource here.
 */
public interface MenuPresenter {

    boolean expandItemView(MenuItemBase menuItem);

    boolean flushPending();

    void initForMenu(Context context, ImageSource menuBuilder);

    boolean onItemSelected(MenuItemBase menuItem);

    void onMenuClosed(ImageSource menuBuilder, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    void restoreMenuState(SavedMenuState parcelable);

    void updateMenuView();


}
