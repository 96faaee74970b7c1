/*
 * A daemon thread that loops, taking expired timeouts from a queue and firing each one. It stops
 * when the queue returns its head node.
 */
package com.ralmeren.ioscolorwidgets;

public final class TimeoutWatchdog extends Thread {
    @Override
    public final void run() {
        while (true) {
            try {
                TimeoutNode timeout;
                synchronized (TimeoutNode.class) {
                    timeout = TimeoutQueue.awaitTimeout();
                    // Getting the head node back means the queue stayed empty: the watchdog stops.
                    if (timeout == TimeoutNode.access$getHead$cp()) {
                        TimeoutNode.access$setHead$cp(null);
                        return;
                    }
                }
                // timedOut() runs after the synchronized block ends, so its work never holds the
                // class lock. A null result just loops again.
                if (timeout != null) {
                    timeout.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    public TimeoutWatchdog() {
        super("Okio Watchdog");
        // Marked as a daemon, so this thread never keeps the JVM running.
        setDaemon(true);
    }
}
