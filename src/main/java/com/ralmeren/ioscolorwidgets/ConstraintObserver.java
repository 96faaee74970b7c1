package com.ralmeren.ioscolorwidgets;

/** Follows a constraint: value is the last state seen; onStateChanged is told each new one. */
public abstract class ConstraintObserver {
    public final Object id;
    public Object value;

    public ConstraintObserver(Object id) {
        this.id = id;
    }

    public abstract void onStateChanged(Object id, Object value);
}
