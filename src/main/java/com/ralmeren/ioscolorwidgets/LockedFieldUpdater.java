package com.ralmeren.ioscolorwidgets;

/** Updates the state of a future while holding the future's own monitor. */
public final class LockedFieldUpdater extends AbstractStateBase {

    public LockedFieldUpdater() {
        super(null);
    }

    @Override
    public final boolean compareAndSetHead(FutureState future, TaskNode expect, TaskNode update) {
        // The compare is by reference (==), not equals(). Each swap is atomic only against other
        // code that locks the same future.
        synchronized (future) {
            if (future.head == expect) {
                future.head = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value == expect) {
                future.value = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean compareAndSetNode(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters == expect) {
                future.waiters = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setNext(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void setThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }
}
