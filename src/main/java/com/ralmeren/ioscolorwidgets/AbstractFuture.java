/*
 * The class implements a ListenableFuture whose state changes only through compare-and-set calls
 * on ATOMIC_HELPER. get pushes a WaiterNode onto the waiters stack and parks until value holds a
 * done state. cancel wins the race by a CAS on value and then calls complete. complete replaces
 * both stacks with their TOMBSTONE nodes, wakes the waiting threads and runs the listeners.
 * getFutureValue turns any ListenableFuture's outcome into the same stored form.
 */
package com.ralmeren.ioscolorwidgets;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * A future completed once through {@link #ATOMIC_HELPER}: value is null while pending, a
 * SetFuture while it follows another future, and then the result, NULL, a Failure or a
 * Cancellation. head holds the listeners and waiters the threads blocked in get().
 */
public abstract class AbstractFuture implements ListenableFuture {
    public static final Object NULL = new Object();
    public static final AbstractStateBase ATOMIC_HELPER;

    static {
        AbstractStateBase helper;
        try {
            // The five updaters are looked up by field name, so renaming WaiterNode.thread or
            // next, or this class's waiters, head or value, breaks this branch.
            helper = new AtomicUpdaterState(
                    AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, WaiterNode.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, TaskNode.class, "head"),
                    AtomicReferenceFieldUpdater.newUpdater(AbstractFuture.class, Object.class, "value"));
        } catch (Throwable t) {
            // Field updaters can be unavailable on some runtimes; the monitor-based helper works everywhere.
            helper = new LockedFieldUpdater();
        }
        ATOMIC_HELPER = helper;
    }

    public volatile Object value;
    public volatile TaskNode head;
    public volatile WaiterNode waiters;

    /**
     * NULL, a Failure and a Cancellation all count as done; only null and SetFuture mean pending.
     */
    private static boolean isDoneValue(Object v) {
        return v != null && !(v instanceof SetFuture);
    }

    /**
     * The checks run in order: a Cancellation throws CancellationException with its cause, a
     * Failure throws ExecutionException wrapping its exception, and NULL maps back to null.
     */
    private static Object getDoneValue(Object v) throws ExecutionException {
        if (v instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) v).cause);
            throw e;
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL ? null : v;
    }

    @Override
    public boolean isDone() {
        return isDoneValue(value);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return get(-1, null);
        } catch (TimeoutException e) {
            // Without a unit get waits with no limit.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // With a unit, for example timeout 2 in SECONDS, the deadline is the current nanoTime plus
        // 2,000,000,000; without one, deadline stays 0 and is never read.
        long deadline = unit == null ? 0 : System.nanoTime() + unit.toNanos(timeout);
        WaiterNode node = null;
        while (true) {
            // Thread.interrupted clears the interrupt flag, and since it runs on every pass an
            // interrupt that wakes park is raised here.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            Object v = value;
            if (isDoneValue(v)) {
                return getDoneValue(v);
            }
            if (node == null) {
                node = new WaiterNode();
                WaiterNode first;
                do {
                    first = waiters;
                    ATOMIC_HELPER.lazySetNext(node, first);
                } while (!ATOMIC_HELPER.casNodeState(this, first, node));
                // After pushing the node, continue re-reads value before parking, so a completion
                // that landed during the push returns at once.
                continue;
            }
            if (unit == null) {
                LockSupport.park(this);
            } else {
                // Park can return early or spuriously, so the remaining time is worked out again
                // on every pass.
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase());
                }
                LockSupport.parkNanos(this, left);
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object v = value;
        // A future that is already done is never cancelled and returns false.
        if (v == null || v instanceof SetFuture) {
            Cancellation cancellation = new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
            // The CAS expects exactly the observed v, so if another thread sets a result or
            // cancels first, this call returns false.
            if (ATOMIC_HELPER.casValue(this, v, cancellation)) {
                if (v instanceof SetFuture) {
                    ((SetFuture) v).future.cancel(mayInterruptIfRunning);
                }
                complete(this);
                return true;
            }
        }
        return false;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        TaskNode old = head;
        // A TOMBSTONE head means complete has already run, so the node is never pushed.
        if (old != TaskNode.TOMBSTONE) {
            TaskNode node = new TaskNode(listener, executor);
            do {
                node.next = old;
                // On a failed CAS, head is read again and the push is retried unless completion
                // happened in the meantime.
                if (ATOMIC_HELPER.casNodeRef(this, old, node)) {
                    return;
                }
                old = head;
            } while (old != TaskNode.TOMBSTONE);
        }
        // Already completed: the listener runs at once.
        executor.execute(listener);
    }

    /** Wakes every waiting thread, then runs the listeners in the order they were added. */
    public static void complete(AbstractFuture future) {
        // Swapping in TOMBSTONE takes the whole waiter stack at once and marks the future finished
        // for later waiters.
        WaiterNode w;
        do {
            w = future.waiters;
        } while (!ATOMIC_HELPER.casNodeState(future, w, WaiterNode.TOMBSTONE));
        for (; w != null && w != WaiterNode.TOMBSTONE; w = w.next) {
            Thread t = w.thread;
            if (t != null) {
                // The thread is cleared before unpark, so each waiter is woken at most once by
                // this loop.
                w.thread = null;
                LockSupport.unpark(t);
            }
        }
        TaskNode h;
        do {
            h = future.head;
        } while (!ATOMIC_HELPER.casNodeRef(future, h, TaskNode.TOMBSTONE));
        // Listeners are pushed at the head, so adding A, B and C gives C→B→A, and reversing it
        // gives A, B, C.
        TaskNode reversed = null;
        while (h != null && h != TaskNode.TOMBSTONE) {
            TaskNode next = h.next;
            h.next = reversed;
            reversed = h;
            h = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            try {
                reversed.executor.execute(reversed.task);
            } catch (RuntimeException e) {
                // A failing listener does not stop the others.
            }
        }
    }

    /** The stored form of a finished future's outcome: its value (NULL for null), a Failure or a Cancellation. */
    public static Object getFutureValue(ListenableFuture future) {
        if (future instanceof AbstractFuture) {
            Object v = ((AbstractFuture) future).value;
            // An interrupted cancellation is copied with wasInterrupted false and the same cause.
            if (v instanceof Cancellation && ((Cancellation) v).wasInterrupted) {
                v = new Cancellation(false, ((Cancellation) v).cause);
            }
            return v;
        }
        if (future.isCancelled()) {
            return new Cancellation(false, new CancellationException());
        }
        try {
            Object v = ChronologyUtils.getUninterruptibly(future);
            // A null result becomes NULL so the stored value is non-null and counts as done; a
            // failure's cause, or any other throwable, becomes a Failure.
            return v == null ? NULL : v;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancellation(false, e);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }
}
