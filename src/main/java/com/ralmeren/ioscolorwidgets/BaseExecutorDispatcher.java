package com.ralmeren.ioscolorwidgets;

/** Runs tasks for a context; close releases what backs it. */
public abstract class BaseExecutorDispatcher {
    public abstract void dispatch(BackgroundDispatcher context, Runnable runnable);

    public abstract void close();
}
