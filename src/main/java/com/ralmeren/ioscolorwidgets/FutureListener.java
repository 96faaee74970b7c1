package com.ralmeren.ioscolorwidgets;

/** Told when a piece of work starts and ends. */
public interface FutureListener {
    void onStartCallback();

    void onEndCallback();
}
