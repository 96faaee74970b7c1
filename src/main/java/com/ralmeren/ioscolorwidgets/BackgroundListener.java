package com.ralmeren.ioscolorwidgets;

/** A background-state listener registered on app. */
public final class BackgroundListener {
    public final AppInstance app;

    public BackgroundListener(AppInstance app) {
        this.app = app;
    }
}
