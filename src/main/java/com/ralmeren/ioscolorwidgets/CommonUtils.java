package com.ralmeren.ioscolorwidgets;

/** The owner class SimpleNameProperty's property reference names. */
public final class CommonUtils {
    private CommonUtils() {
    }
}
