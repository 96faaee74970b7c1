package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.Locale;

/**
 * Prints one element of a date-time: printTo gets the local instant (UTC millis shifted by
 * offset), the chronology, the offset and the zone.
 */
public interface ZoneIdPrinter {
    /** Prints the zone's id. */
    ZoneIdPrinter INSTANCE = ZoneIdParser.INSTANCE;

    int getMaxPrintedLength();

    void printTo(StringBuilder sb, long instant, ChronoField chrono, int offset, ZoneInfo zone, Locale locale) throws IOException;

    void printPartialTo(StringBuilder sb, Locale_Context partial, Locale locale);
}
