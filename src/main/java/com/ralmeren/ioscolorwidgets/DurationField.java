package com.ralmeren.ioscolorwidgets;

/** A unit of duration. A precise one has a fixed length of getUnitMillis() milliseconds. */
public abstract class DurationField {
    public abstract boolean isPrecise();

    public abstract long getUnitMillis();

    /** instant moved by value units. */
    public abstract long add(int value, long instant);

    /** Whole units from subtrahend to minuend. */
    public abstract long getDifferenceAsLong(long minuend, long subtrahend);
}
