package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.Callable;

/** A request submitted to runner; calling it runs the request. */
public final class PendingTask implements Callable {
    public final TaskRunner runner;
    public final TaskRequest request;

    public PendingTask(TaskRunner runner, TaskRequest request) {
        this.runner = runner;
        this.request = request;
    }

    @Override
    public Object call() throws Exception {
        return request.execute();
    }
}
