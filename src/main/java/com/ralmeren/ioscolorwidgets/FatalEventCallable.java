/*
 * Carries a fatal crash's time, throwable and thread, so that running it as a Callable hands them
 * to CrashController.recordFatal.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.Callable;

/** Records a fatal (uncaught) exception in the controller's crash log, on its worker. */
public final class FatalEventCallable implements Callable {
    public final CrashController controller;
    public final long time;
    public final Throwable throwable;
    public final Thread thread;
    public final WorkStep settings;

    public FatalEventCallable(CrashController controller, long time, Throwable throwable, Thread thread, WorkStep settings) {
        this.controller = controller;
        this.time = time;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        controller.recordFatal(time, throwable, thread);
        // The result is always null; an exception thrown by recordFatal reaches whoever runs the
        // Callable.
        return null;
    }
}
