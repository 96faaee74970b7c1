/*
 * Gives a future compare-and-set operations on its head, value and waiters fields by synchronizing
 * on the future itself, so each check and write is atomic against other callers that lock the same
 * future. Matches are by reference identity. The two waiter-node setters write plainly without
 * taking any lock.
 */
package com.ralmeren.ioscolorwidgets;

/** Updates the state of a future while holding the future's own monitor. */
public final class LockedFieldUpdater extends AbstractStateBase {

    public LockedFieldUpdater() {
        super(null);
    }

    @Override
    public final boolean casNodeRef(AbstractFuture future, TaskNode expect, TaskNode update) {
        synchronized (future) {
            if (future.head == expect) {
                future.head = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value == expect) {
                future.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casNodeState(AbstractFuture future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters == expect) {
                future.waiters = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode next) {
        // A plain write with no lock; other threads see it only through later synchronization.
        node.next = next;
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }
}
