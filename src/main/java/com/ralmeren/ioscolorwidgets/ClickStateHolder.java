package com.ralmeren.ioscolorwidgets;

import com.ralmeren.ioscolorwidgets.modelclass.Click_item;

/** Holds the listener a grid cell's click reports its position to (ClickDispatcher kind 3). */
public class ClickStateHolder {
    public Click_item clickItem;
}
