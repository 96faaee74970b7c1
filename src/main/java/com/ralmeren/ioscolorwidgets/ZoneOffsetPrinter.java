/*
 * Formats the offset in milliseconds as a sign, two-digit hours and two-digit minutes, with an
 * optional colon; any seconds are dropped by the integer division.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Locale;

/**
 * Prints the zone offset as +hhmm, or +hh:mm with separators; a zero offset prints zeroText
 * when that is set. parseZeroText is the text that reads as a zero offset.
 */
public final class ZoneOffsetPrinter implements ZoneIdPrinter {
    public final String zeroText;
    public final String parseZeroText;
    public final boolean separators;
    public final int minFields;

    public ZoneOffsetPrinter(String zeroText, String parseZeroText, boolean separators, int minFields) {
        this.zeroText = zeroText;
        this.parseZeroText = parseZeroText;
        this.separators = separators;
        this.minFields = minFields;
    }

    @Override
    public int getMaxPrintedLength() {
        // Longest output: the sign and four digits, plus the colon when separators is set.
        return separators ? 6 : 5;
    }

    @Override
    public void printTo(StringBuilder sb, long instant, ChronoField chrono, int offset, ZoneInfo zone, Locale locale) {
        if (zone == null) {
            return;
        }
        // zeroText replaces only an offset of exactly zero; with a null zeroText, zero prints as
        // +0000 or +00:00.
        if (offset == 0 && zeroText != null) {
            sb.append(zeroText);
            return;
        }
        sb.append(offset >= 0 ? '+' : '-');
        // Example: -19800000 ms gives 330 minutes, so hours 5 and minutes 30, printed as -0530 or
        // -05:30.
        int minutes = Math.abs(offset) / 60000;
        int hours = minutes / 60;
        minutes %= 60;
        if (hours < 10) {
            sb.append('0');
        }
        sb.append(hours);
        if (separators) {
            sb.append(':');
        }
        if (minutes < 10) {
            sb.append('0');
        }
        sb.append(minutes);
    }

    @Override
    public void printPartialTo(StringBuilder sb, Locale_Context partial, Locale locale) {
    }
}
