/*
 * Prints a date field as text through its type's lookup, in the given locale or the default one; a
 * partial value prints as the replacement character.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Locale;

/** Prints a field as text, short ("Mar") or full ("March"). */
public final class TextField implements ZoneIdPrinter {
    public final DateFieldType type;
    public final boolean shortForm;

    public TextField(DateFieldType type, boolean shortForm) {
        this.type = type;
        this.shortForm = shortForm;
    }

    @Override
    public int getMaxPrintedLength() {
        // Bounds how many characters printing may add: 6 for short text, 20 for full.
        return shortForm ? 6 : 20;
    }

    @Override
    public void printTo(StringBuilder sb, long instant, ChronoField chrono, int offset, ZoneInfo zone, Locale locale) {
        sb.append(type.getAsText(instant, shortForm, locale == null ? Locale.getDefault() : locale));
    }

    @Override
    public void printPartialTo(StringBuilder sb, Locale_Context partial, Locale locale) {
        sb.append('\ufffd');
    }
}
