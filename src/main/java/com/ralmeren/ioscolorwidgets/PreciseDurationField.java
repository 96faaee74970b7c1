/*
 * Base for a date-time field whose unit is a fixed number of milliseconds. One constructor takes
 * the unit directly and wraps the field in a DelegatingDurationField, the other copies it from a
 * precise DurationField; variant records which, and remainder picks its formula from it. set also
 * relies on get and getMaximumValueForSet.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class PreciseDurationField extends DateTimeFieldBase {

    // 0: unit given in milliseconds, 1: unit taken from a precise duration field
    public final int variant;
    public final long unitMillis;
    public final DurationField durationField;

    public PreciseDurationField(ChronologyBase chronologyBase, long unitMillis) {
        super(chronologyBase);
        this.variant = 0;
        this.unitMillis = unitMillis;
        this.durationField = new DelegatingDurationField(this, chronologyBase.durationType);
    }

    @Override
    public final DurationField getDurationField() {
        return this.durationField;
    }

    @Override
    public int getMinimumValue() {
        return 0;
    }

    @Override
    public boolean isLenient() {
        return false;
    }

    /**
     * Floors toward negative infinity; for negatives it shifts by one so exact multiples stay put:
     * unit 1000 maps -1500 to -2000 and -1000 to -1000.
     */
    @Override
    public long roundFloor(long instant) {
        long unit = this.unitMillis;
        if (instant >= 0) {
            return instant - (instant % unit);
        }
        long shifted = instant + 1;
        return (shifted - (shifted % unit)) - unit;
    }


    /**
     * Rejects an imprecise field or a unit under 1 ms with IllegalArgumentException, which also
     * keeps the modulo arithmetic off a zero divisor.
     */
    public PreciseDurationField(ChronologyBase chronologyBase, DurationField durationField) {
        super(chronologyBase);
        this.variant = 1;
        if (durationField.isPrecise()) {
            this.unitMillis = durationField.getUnitMillis();
            if (this.unitMillis >= 1) {
                this.durationField = durationField;
            } else {
                throw new IllegalArgumentException("The unit milliseconds must be at least 1");
            }
        } else {
            throw new IllegalArgumentException("Unit duration field must be precise");
        }
    }

    @Override
    public long remainder(long instant) {
        switch (this.variant) {
            case 1: {
                long unit = this.unitMillis;
                if (instant >= 0) {
                    return instant % unit;
                }
                // For instant -1500 and unit 1000 this gives -499 + 1000 - 1 = 500, the same as
                // -1500 minus its floor -2000.
                return ((instant + 1) % unit) + unit - 1;
            }
            default:
                return instant - roundFloor(instant);
        }
    }

    @Override
    public long set(int value, long instant) {
        ChronologyUtils.verifyValueBounds(this, value, getMinimumValue(), getMaximumValueForSet(instant, value));
        // Moves by whole units: with unit 1000, current value 3 and target 5 the instant gains
        // 2000.
        return (((long) (value - get(instant))) * this.unitMillis) + instant;
    }

    public abstract long getDifference(long minuendInstant, long subtrahendInstant);
}
