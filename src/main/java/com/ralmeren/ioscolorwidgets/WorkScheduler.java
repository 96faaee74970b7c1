package com.ralmeren.ioscolorwidgets;

import android.util.Log;

/** Hands delayed work to scheduler once its delay is over; its messages are logged at logTag's level. */
public final class WorkScheduler {
    public static final int logTag = Log.DEBUG;
    public final ActionDispatcher scheduler;

    public WorkScheduler(ActionDispatcher scheduler) {
        this.scheduler = scheduler;
    }
}
