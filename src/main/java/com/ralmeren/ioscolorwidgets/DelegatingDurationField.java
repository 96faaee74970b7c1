/*
 * Duration field with its own type that forwards add and difference arithmetic to a wrapped
 * PreciseDurationField and reports that field's unit length.
 */
package com.ralmeren.ioscolorwidgets;

public final class DelegatingDurationField extends BaseDurationField {
    public final PreciseDurationField chronology;

    public DelegatingDurationField(PreciseDurationField field, DurationFieldType type) {
        super(type);
        this.chronology = field;
    }

    @Override
    public final long add(int i, long j) {
        return this.chronology.add(i, j);
    }

    @Override
    public final long getDifferenceAsLong(long j, long j2) {
        return this.chronology.getDifferenceAsLong(j, j2);
    }

    @Override
    public final long getUnitMillis() {
        return this.chronology.unitMillis;
    }

    @Override
    public final boolean isPrecise() {
        // This field reports itself as not precise regardless of what the wrapped field reports.
        return false;
    }
}
