package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs crash-report work one task at a time, in order, on its own daemon thread. */
public final class CrashWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Crashlytics Exception Handler");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs task; the Task completes when it has run, or fails with what it threw. */
    public Task submit(Runnable task) {
        return submitTask(() -> {
            task.run();
            return null;
        });
    }

    /** Runs callable; the Task completes with its result, or fails with what it threw. */
    public Task submitTask(Callable callable) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
