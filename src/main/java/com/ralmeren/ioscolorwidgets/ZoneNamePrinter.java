/*
 * Prints the time zone's localized display name, choosing the daylight form when the given offset
 * differs from the zone's raw offset.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Locale;
import java.util.TimeZone;

/** Prints the zone's name, in full (kind 0) or short (kind 1). */
public final class ZoneNamePrinter implements ZoneIdPrinter {
    public final int kind;

    public ZoneNamePrinter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getMaxPrintedLength() {
        // Width estimates: 20 characters for the long name, 4 for the short.
        return kind == 0 ? 20 : 4;
    }

    @Override
    public void printTo(StringBuilder sb, long instant, ChronoField chrono, int offset, ZoneInfo zone, Locale locale) {
        // Without a zone, nothing is printed.
        if (zone == null) {
            return;
        }
        TimeZone timeZone = TimeZone.getTimeZone(zone.id);
        // Example: an offset of -4 hours against a raw offset of -5 hours counts as daylight time.
        boolean daylight = offset != timeZone.getRawOffset();
        sb.append(timeZone.getDisplayName(daylight, kind == 0 ? TimeZone.LONG : TimeZone.SHORT, locale == null ? Locale.getDefault() : locale));
    }

    @Override
    public void printPartialTo(StringBuilder sb, Locale_Context partial, Locale locale) {
    }
}
