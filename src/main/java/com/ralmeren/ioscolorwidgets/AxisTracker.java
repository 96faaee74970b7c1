package com.ralmeren.ioscolorwidgets;

/** Tracks one axis of pointer movement: 0 is x, 1 is y. */
public final class AxisTracker {
    public final int axis;

    public AxisTracker(int axis) {
        this.axis = axis;
    }
}
