package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Prints instants with the printers of a FormatterBuilder, one after the other. */
public final class DateFormatter {
    public final List printers;

    public DateFormatter(List printers) {
        this.printers = printers;
    }

    /** The instant's fields as they read in its chronology's zone. */
    public String print(BaseDateTime dateTime) {
        ZoneInfo zone = dateTime.chronology.zone;
        int offset = zone.getOffset(dateTime.millis);
        long local = dateTime.millis + offset;
        StringBuilder sb = new StringBuilder();
        try {
            for (Object printer : printers) {
                ((ZoneIdPrinter) printer).printTo(sb, local, dateTime.chronology, offset, zone, Locale.getDefault());
            }
        } catch (IOException e) {
            // A StringBuilder does not throw.
        }
        return sb.toString();
    }
}
