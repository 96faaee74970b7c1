// Stand-in for Firebase Cloud Messaging. The SDK is served (firebase-messaging 26.0.1), but there
// enqueueTaskWithDelaySeconds(Runnable, long), the one member the app calls (in MultiReceiver), is a
// package-private instance method, so the served SDK can't take that call. Only that member here,
// running the queued task on a daemon thread after the delay, as the SDK's task queue does.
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
