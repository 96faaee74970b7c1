package com.ralmeren.ioscolorwidgets;

/** The stored outcome of a cancelled future; wasInterrupted tells whether cancel asked to interrupt. */
public final class Cancellation {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public Cancellation(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
