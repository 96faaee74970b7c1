package com.ralmeren.ioscolorwidgets;

/** Takes the callback that analytics events are passed to for the crash log. */
public interface HandlerRegistry {
    void setCallback(LogCallback callback);
}
