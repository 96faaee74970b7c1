/*
 * Adapts a plain Executor into a dispatcher. dispatch hands each task to the executor. If the
 * executor rejects it, the job behind the given BackgroundDispatcher is cancelled with a
 * CancellationException that carries the rejection as its cause, and the task is rerun on
 * DispatcherDefaults.io. The constructor tries a reflected setting on ScheduledThreadPoolExecutor
 * instances, and close shuts the executor down only when it is an ExecutorService.
 */
package com.ralmeren.ioscolorwidgets;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher extends BaseExecutorDispatcher implements Delayable {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method removeOnCancel = ExecutorReflection.removeOnCancelMethod;
        // Applies the reflected policy to scheduled pools when available; any failure is ignored.
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledThreadPoolExecutor != null && (removeOnCancel = ExecutorReflection.removeOnCancelMethod) != null) {
                removeOnCancel.invoke(scheduledThreadPoolExecutor, new Object[] { Boolean.TRUE });
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void dispatch(BackgroundDispatcher backgroundDispatcher, Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            // The job is cancelled first, but the task still runs on DispatcherDefaults.io, so it
            // is not dropped.
            JobCancellation.cancel(backgroundDispatcher, cancellationException);
            DispatcherDefaults.io.dispatch(backgroundDispatcher, runnable);
        }
    }

    @Override
    public final void close() {
        Executor executor1 = executor;
        ExecutorService executorService = executor1 instanceof ExecutorService ? (ExecutorService) executor1 : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares wrapped executors by identity, matching identityHashCode below; two dispatchers
        // over distinct but equal executors are not equal.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(executor);
    }

    @Override
    public final String toString() {
        return executor.toString();
    }
}
