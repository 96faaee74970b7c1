// Stand-in for Firebase Cloud Messaging (not served by any registry here): only the member the app
// calls, running the queued task on a daemon thread after the delay, as the SDK's task queue does.
package com.google.firebase.messaging;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FirebaseMessaging {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "Firebase-Messaging-Topics-Io");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseMessaging() {
    }

    /** Runs task after delaySeconds (0 runs it as soon as the queue thread is free). */
    public static void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        EXECUTOR.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
