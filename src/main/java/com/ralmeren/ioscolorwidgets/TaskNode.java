package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.Executor;

/** A listener of an AbstractFuture: the task, the executor it runs on and the next node. */
public final class TaskNode {
    public static final TaskNode TOMBSTONE = new TaskNode(null, null);
    public final Runnable task;
    public final Executor executor;
    public TaskNode next;

    public TaskNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
