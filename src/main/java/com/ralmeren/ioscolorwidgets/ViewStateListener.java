package com.ralmeren.ioscolorwidgets;

/** Told when a view's state (0 idle, 1 dragging, 2 settling) changes. */
public interface ViewStateListener {
    void onStateChanged(int state);
}
