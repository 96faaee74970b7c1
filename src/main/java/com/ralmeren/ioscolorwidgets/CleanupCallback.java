package com.ralmeren.ioscolorwidgets;

/** Told to clean up. */
public interface CleanupCallback {
    void onCleanup();
}
