package com.ralmeren.ioscolorwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

/** Asks the launcher to pin a widget of the given provider (API 26+). */
public final class WidgetPinner {
    private WidgetPinner() {
    }

    /**
     * The launcher shows its own confirmation; once the user accepts, it binds a widget id and
     * sends successCallback (with EXTRA_APPWIDGET_ID) to the app. Returns whether the request was
     * passed on.
     */
    public static boolean requestPinAppWidget(AppWidgetManager manager, ComponentName provider, PendingIntent successCallback) {
        return manager.requestPinAppWidget(provider, null, successCallback);
    }

    /** requestPinAppWidget, under the name the weather and calendar screens call. */
    public static boolean requestPin(AppWidgetManager manager, ComponentName provider, PendingIntent successCallback) {
        return requestPinAppWidget(manager, provider, successCallback);
    }

    /** requestPinAppWidget, under the name the clock and photo screens call. */
    public static boolean pinWidget(AppWidgetManager manager, ComponentName provider, PendingIntent successCallback) {
        return requestPinAppWidget(manager, provider, successCallback);
    }
}
