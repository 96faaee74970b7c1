package com.ralmeren.ioscolorwidgets;

/** The crash reporter's core: when it started (ms since the epoch) and its controller. */
public final class CrashCore {
    public final long startTime;
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.startTime = System.currentTimeMillis();
        this.controller = controller;
    }
}
