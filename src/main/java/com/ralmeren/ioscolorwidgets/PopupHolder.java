package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.view.Window;

/** A toolbar's navigation state: its view, title, window callback and whether it is enabled. */
public class PopupHolder {
    public View view;
    public CharSequence title;
    public Window.Callback callback;
    public boolean enabled;
}
