package com.ralmeren.ioscolorwidgets;

/** Exceptions no task caught go to the current thread's uncaught-exception handler. */
public final class CoroutineExceptions {
    private CoroutineExceptions() {
    }

    public static void handleUncaught(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
