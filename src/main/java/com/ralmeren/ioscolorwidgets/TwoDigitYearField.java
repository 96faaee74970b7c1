package com.ralmeren.ioscolorwidgets;

import java.util.Locale;

/**
 * Prints the last two digits of a year field. pivot is the year that two-digit input is read
 * around, and lenient lets input have more digits.
 */
public final class TwoDigitYearField implements ZoneIdPrinter {
    public final DateFieldType type;
    public final int pivot;
    public final boolean lenient;

    public TwoDigitYearField(DateFieldType type, int pivot, boolean lenient) {
        this.type = type;
        this.pivot = pivot;
        this.lenient = lenient;
    }

    @Override
    public int getMaxPrintedLength() {
        return lenient ? 4 : 2;
    }

    @Override
    public void printTo(StringBuilder sb, long instant, ChronoField chrono, int offset, ZoneInfo zone, Locale locale) {
        int year = Math.abs(type.get(instant)) % 100;
        if (year < 10) {
            sb.append('0');
        }
        sb.append(year);
    }

    @Override
    public void printPartialTo(StringBuilder sb, Locale_Context partial, Locale locale) {
        sb.append('\ufffd').append('\ufffd');
    }
}
