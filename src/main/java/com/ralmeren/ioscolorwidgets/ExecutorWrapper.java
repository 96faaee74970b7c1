package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.Executor;

/** Runs each task on the executor it wraps. The kind is kept, not read. */
public final class ExecutorWrapper implements Executor {
    public final Executor executor;
    public final int kind;

    public ExecutorWrapper(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
