package com.ralmeren.ioscolorwidgets;

/**
 * A field of a date-time (hour of day, day of month, ...) read from and written to millisecond
 * instants. The field type gives its name.
 */
public abstract class DateTimeFieldBase {
    public final ChronologyBase type;

    public DateTimeFieldBase(ChronologyBase type) {
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    public final String getName() {
        return type.name;
    }

    public abstract int get(long instant);

    public abstract long set(int value, long instant);

    public abstract long add(int value, long instant);

    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);

    public abstract DurationField getDurationField();

    public abstract int getMinimumValue();

    public abstract int getMaximumValue();

    /** The largest value set accepts at instant; by default the field's maximum. */
    public int getMaximumValueForSet(long instant, int value) {
        return getMaximumValue();
    }

    public abstract boolean isLenient();

    public abstract long roundFloor(long instant);

    public abstract long remainder(long instant);
}
