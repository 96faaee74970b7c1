package com.ralmeren.ioscolorwidgets;

/** Told when the app comes to the foreground. */
public interface ForegroundHandler {
    void onForeground();
}
