package com.ralmeren.ioscolorwidgets;

/**
 * A pending timeout in the watchdog's queue, ordered by timeoutAt (System.nanoTime). head is the
 * queue's sentinel; timedOut runs on the watchdog thread once the deadline passes.
 */
public class TimeoutNode {
    private static TimeoutNode head;
    public TimeoutNode next;
    public long timeoutAt;

    public static TimeoutNode access$getHead$cp() {
        return head;
    }

    public static void access$setHead$cp(TimeoutNode node) {
        head = node;
    }

    public void timedOut() {
    }
}
