package com.ralmeren.ioscolorwidgets;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu of the app's bars and popups; submenus are SubMenuBuilder. */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
