/*
 * Defers one crash-log write. The timestamp and message are captured when the task is made, and
 * controller.writeToLog receives them unchanged whenever the task runs.
 */
package com.ralmeren.ioscolorwidgets;

/** Writes one line into the controller's crash log when run. */
public final class LogWriteTask implements Runnable {
    public final CrashController controller;
    public final long timestamp;
    public final String message;

    public LogWriteTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.writeToLog(timestamp, message);
    }
}
