package com.ralmeren.ioscolorwidgets;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Runs WorkSteps on its executor, waiting for each at most timeoutSeconds. */
public final class StepRunner {
    public final ExecutorService executor;
    public final long timeoutSeconds;

    public StepRunner(ExecutorService executor, long timeoutSeconds) {
        this.executor = executor;
        this.timeoutSeconds = timeoutSeconds;
    }

    /** The step's result; null when it failed or timed out (a timed-out step is cancelled). */
    public static Object executeWithTimeout(StepRunner runner, WorkStep step) {
        Future future = runner.executor.submit(step::execute);
        try {
            return future.get(runner.timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Step failed or timed out", e);
        }
        future.cancel(true);
        return null;
    }
}
