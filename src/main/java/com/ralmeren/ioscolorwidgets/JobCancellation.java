package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.CancellationException;

/** Cancels the work of a context. */
public final class JobCancellation {
    private JobCancellation() {
    }

    /** The first cause is kept; later calls change nothing. A null context is ignored. */
    public static void cancel(BackgroundDispatcher context, CancellationException cause) {
        if (context == null) {
            return;
        }
        synchronized (context) {
            if (context.cancellation == null) {
                context.cancellation = cause;
            }
        }
    }
}
