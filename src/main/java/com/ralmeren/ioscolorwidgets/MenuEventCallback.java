package com.ralmeren.ioscolorwidgets;

/** Told when a menu closes and when a submenu opens. */
public interface MenuEventCallback {
    /** The menu closed; allMenusAreClosing is true when its whole menu tree closes. */
    void forwardEvent(MenuModel menu, boolean allMenusAreClosing);

    /** A submenu opens; true when the callback handled it. */
    boolean onItemSelected(MenuModel subMenu);
}
