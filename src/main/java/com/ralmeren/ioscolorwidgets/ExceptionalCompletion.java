package com.ralmeren.ioscolorwidgets;

/** A computation that ended with cause, and whether that was handled. */
public class ExceptionalCompletion {
    public final Throwable cause;
    private volatile int _handled;

    public ExceptionalCompletion(boolean handled, Throwable cause) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
