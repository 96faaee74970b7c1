package com.ralmeren.ioscolorwidgets;

/** Where analytics events go into the crash log: the crash core. */
public final class LogCallback {
    public final CrashCore core;

    public LogCallback(CrashCore core) {
        this.core = core;
    }
}
