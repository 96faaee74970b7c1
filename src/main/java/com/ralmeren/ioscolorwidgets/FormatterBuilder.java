/*
 * Collects printer elements in call order and copies them into a DateFormatter. Each append method
 * wraps its argument in a private Printer, which writes a literal, a zero-padded field number or a
 * millisecond fraction. Anything that is not a ZoneIdPrinter is rejected with
 * IllegalArgumentException. The builder can keep appending after toFormatter, because each
 * formatter gets its own copy of the list.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.ArrayList;
import java.util.Locale;

/** Builds a DateFormatter from printers appended in order. */
public final class FormatterBuilder {
    private final ArrayList printers;

    /**
     * The capacity only sizes the list at the start; any number of elements may still be appended.
     */
    public FormatterBuilder(int capacity) {
        this.printers = new ArrayList(capacity);
    }

    public FormatterBuilder appendObject(Object element) {
        if (!(element instanceof ZoneIdPrinter)) {
            throw new IllegalArgumentException("No printer supplied");
        }
        printers.add(element);
        return this;
    }

    /** Adds printer; parser (the same element, or null) is the parsing side, which formatters here do not use. */
    public FormatterBuilder append(ZoneIdPrinter printer, Object parser) {
        // The parser argument is ignored, and a null printer throws IllegalArgumentException
        // because instanceof is false for null.
        return appendObject(printer);
    }

    public FormatterBuilder appendCharLiteral(char c) {
        return appendStringLiteral(String.valueOf(c));
    }

    public FormatterBuilder appendStringLiteral(String text) {
        return appendObject(new Printer(null, 0, 0, false, text));
    }

    public FormatterBuilder appendText(DateFieldType type) {
        return appendObject(new TextField(type, false));
    }

    /** The field's number, padded with zeros to minDigits. */
    public FormatterBuilder appendDecimal(DateFieldType type, int minDigits, int maxDigits) {
        return appendObject(new Printer(type, minDigits, maxDigits, false, null));
    }

    /** Like appendDecimal, for fields that may be negative. */
    public FormatterBuilder appendSignedDecimal(DateFieldType type, int minDigits, int maxDigits) {
        // Builds the same Printer as appendDecimal; printTo writes a leading minus for any
        // negative value, whichever method added the printer.
        return appendObject(new Printer(type, minDigits, maxDigits, false, null));
    }

    /** The fraction of the second, with minDigits to maxDigits digits (SSS gives milliseconds). */
    public FormatterBuilder appendFraction(DateFieldType type, int minDigits, int maxDigits) {
        return appendObject(new Printer(type, minDigits, maxDigits, true, null));
    }

    public DateFormatter toFormatter() {
        // Copying the list means later appends do not change formatters that were already built.
        return new DateFormatter(new ArrayList(printers));
    }

    /** A literal (text set), a padded number or a fraction of a second. */
    private static final class Printer implements ZoneIdPrinter {
        final DateFieldType type;
        final int minDigits;
        final int maxDigits;
        final boolean fraction;
        final String literal;

        Printer(DateFieldType type, int minDigits, int maxDigits, boolean fraction, String literal) {
            this.type = type;
            this.minDigits = minDigits;
            this.maxDigits = maxDigits;
            this.fraction = fraction;
            this.literal = literal;
        }

        @Override
        public int getMaxPrintedLength() {
            // A literal reports its own length and a number reports maxDigits, not counting a
            // minus sign.
            return literal != null ? literal.length() : maxDigits;
        }

        @Override
        public void printTo(StringBuilder sb, long instant, ChronoField chrono, int offset, ZoneInfo zone, Locale locale) {
            if (literal != null) {
                sb.append(literal);
                return;
            }
            String digits;
            if (fraction) {
                // The field type is not consulted here. The millisOfSecond value is left-padded to
                // three digits, then right-padded to maxDigits. For example, 45 ms becomes 045 and
                // then 04500 when maxDigits is 5, and is cut to 04 when maxDigits is 2.
                StringBuilder f = new StringBuilder(String.valueOf(DateFieldType.millisOfSecond(instant)));
                while (f.length() < 3) {
                    f.insert(0, '0');
                }
                while (f.length() < maxDigits) {
                    f.append('0');
                }
                digits = f.substring(0, Math.min(maxDigits, f.length()));
                sb.append(digits);
                return;
            }
            int value = type.get(instant);
            // The minus sign is written before the padding zeros, so -7 with minDigits 3 prints
            // -007.
            if (value < 0) {
                sb.append('-');
                value = -value;
            }
            digits = Integer.toString(value);
            for (int i = digits.length(); i < minDigits; i++) {
                sb.append('0');
            }
            sb.append(digits);
        }

        @Override
        public void printPartialTo(StringBuilder sb, Locale_Context partial, Locale locale) {
            // Partial values are not printed; a single U+FFFD replacement character is written in
            // their place.
            sb.append('\ufffd');
        }
    }
}
