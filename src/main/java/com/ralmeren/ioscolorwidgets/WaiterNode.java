package com.ralmeren.ioscolorwidgets;

/** A thread blocked in AbstractFuture.get(); next links the waiters. */
public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode(false);
    public volatile Thread thread;
    public volatile WaiterNode next;

    WaiterNode(boolean unused) {
    }

    public WaiterNode() {
        AbstractFuture.ATOMIC_HELPER.lazySetThread(this, Thread.currentThread());
    }
}
