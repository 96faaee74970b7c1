package com.ralmeren.ioscolorwidgets;

/** The scope background work is launched in: its context, cancelled as a whole. */
public final class TaskScope {
    public final BackgroundDispatcher context;

    public TaskScope(BackgroundDispatcher context) {
        this.context = context;
    }
}
