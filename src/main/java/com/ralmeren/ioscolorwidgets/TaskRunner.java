/*
 * Only keeps the executor that TaskRequests are meant to run on; this class submits nothing
 * itself.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.ExecutorService;

/** Runs TaskRequests on its executor. */
public final class TaskRunner {
    public final ExecutorService executor;

    public TaskRunner(ExecutorService executor) {
        this.executor = executor;
    }
}
