package com.ralmeren.ioscolorwidgets;

/** Told when the splash screen's app-open ad has been shown. */
public interface AdShownListener {
    void onAdShown();
}
