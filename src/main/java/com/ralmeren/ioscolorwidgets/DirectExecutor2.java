/*
 * Executor that runs each task at once on the calling thread, inside execute.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.Executor;

public enum DirectExecutor2 implements Executor
{
    INSTANCE;
    
    @Override
    public void execute(final Runnable runnable) {
        runnable.run();
    }
}
