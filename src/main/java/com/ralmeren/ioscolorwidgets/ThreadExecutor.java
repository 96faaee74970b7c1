/*
 * Runs each submitted task on a newly created thread, with no pooling or queueing.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        new Thread(command).start();
    }
}
