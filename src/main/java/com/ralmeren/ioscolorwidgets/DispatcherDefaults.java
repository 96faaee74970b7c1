package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The shared dispatcher for blocking work: a pool of daemon threads created as needed. */
public final class DispatcherDefaults {
    private static final AtomicInteger COUNT = new AtomicInteger();
    public static final BaseExecutorDispatcher io = new ExecutorDispatcher(Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "io-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }));

    private DispatcherDefaults() {
    }
}
