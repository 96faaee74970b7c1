package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.TimeUnit;

/** The watchdog's side of the TimeoutNode queue; callers hold the TimeoutNode.class lock. */
public final class TimeoutQueue {
    static final long IDLE_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(60);

    private TimeoutQueue() {
    }

    /**
     * Removes and returns the first node once its deadline has passed. Returns null when it woke
     * early (the caller loops), and the head sentinel when the queue stayed empty for the idle
     * timeout.
     */
    public static TimeoutNode awaitTimeout() throws InterruptedException {
        TimeoutNode head = TimeoutNode.access$getHead$cp();
        if (head == null) {
            return null;
        }
        TimeoutNode node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            TimeUnit.NANOSECONDS.timedWait(TimeoutNode.class, IDLE_TIMEOUT_NANOS);
            return head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS ? head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            TimeUnit.NANOSECONDS.timedWait(TimeoutNode.class, waitNanos);
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
