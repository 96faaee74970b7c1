package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** A computation that ended with cause; handled can be set once by makeHandled. */
public class ExceptionalCompletion {
    private static final AtomicIntegerFieldUpdater HANDLED =
            AtomicIntegerFieldUpdater.newUpdater(ExceptionalCompletion.class, "_handled");
    public final Throwable cause;
    private volatile int _handled;

    public ExceptionalCompletion(boolean handled, Throwable cause) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public final boolean getHandled() {
        return _handled != 0;
    }

    /** True for the one call that marks it handled. */
    public final boolean makeHandled() {
        return HANDLED.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + cause + "]";
    }
}
