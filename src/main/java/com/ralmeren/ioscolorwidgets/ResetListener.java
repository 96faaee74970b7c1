package com.ralmeren.ioscolorwidgets;

/** Told to reset. */
public interface ResetListener {
    void onReset();
}
