package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Tasks run one at a time by a worker on executor. runningWorkers counts the active workers
 * (updater changes it); poll gives the next task, or null once the queue is empty, which also
 * retires the worker.
 */
public final class SerialTaskQueue {
    public static final AtomicIntegerFieldUpdater updater =
            AtomicIntegerFieldUpdater.newUpdater(SerialTaskQueue.class, "runningWorkers");
    public volatile int runningWorkers;
    public final Target executor;
    private final ConcurrentLinkedQueue tasks = new ConcurrentLinkedQueue();

    public SerialTaskQueue(Target executor) {
        this.executor = executor;
    }

    /** Where the worker runs: tryReschedule tells whether it should yield; execute runs it. */
    public interface Target {
        boolean tryReschedule(SerialTaskQueue queue);

        void execute(SerialTaskQueue queue, Runnable worker);
    }

    public Runnable poll() {
        Runnable task = (Runnable) tasks.poll();
        if (task == null) {
            updater.decrementAndGet(this);
        }
        return task;
    }
}
