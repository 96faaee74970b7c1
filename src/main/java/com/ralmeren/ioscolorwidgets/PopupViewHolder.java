package com.ralmeren.ioscolorwidgets;

/**
 * The overflow part of an action bar's menu: its menu, the callback told about menu events and the
 * overflow popup while one is showing.
 */
public class PopupViewHolder {
    public MenuModel menu;
    public MenuEventCallback callback;
    public PopupWindowImpl popupWindow;
    /** The menu's view, and the posted open request while one is pending. */
    public Object view;
    public Object pending;
}
