package com.ralmeren.ioscolorwidgets;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the crash log: timed log lines and the fatal events recorded, written on its worker
 * (backgroundWorker and worker are the same serial worker).
 */
public final class CrashController {
    public final CrashWorker backgroundWorker = new CrashWorker();
    public final CrashWorker worker = backgroundWorker;
    public final List logLines = new ArrayList();
    public final List fatalEvents = new ArrayList();

    /** Adds a line at timestamp (ms since the crash core started). */
    public synchronized void writeToLog(long timestamp, String message) {
        logLines.add(timestamp + " " + message);
    }

    /** Records an uncaught exception of thread at time (ms since the epoch). */
    public synchronized void recordFatal(long time, Throwable throwable, Thread thread) {
        fatalEvents.add(time + " " + thread.getName() + " " + throwable);
    }
}
