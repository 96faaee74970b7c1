package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Waits for a Task from any thread, the main thread included (listeners run on another thread). */
public final class TaskAwaiter {
    private static final long TIMEOUT_SECONDS = 4;

    private TaskAwaiter() {
    }

    /** The task's result; its failure as an ExecutionException; TimeoutException after 4 seconds. */
    public static Object await(Task task) throws InterruptedException, ExecutionException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(DispatcherDefaultsExecutor.INSTANCE, t -> latch.countDown());
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /** Runs listeners on the calling thread. */
    private enum DispatcherDefaultsExecutor implements java.util.concurrent.Executor {
        INSTANCE;

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
