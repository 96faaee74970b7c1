/*
 * Maps each printable date-time field to a java.time TemporalField and, for fields printed as
 * names, to short and long DateTimeFormatter patterns. get reads a field from a local instant,
 * meaning epoch millis with the zone offset already added, as DateFormatter.print does. getAsText
 * either formats a name with the locale or falls back to get's number. Century of era has no
 * TemporalField and is derived from year of era instead.
 */
package com.ralmeren.ioscolorwidgets;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalField;
import java.util.Locale;

/** The date-time fields a pattern can print; values are read in UTC from a local instant. */
public final class DateFieldType {
    public static final DateFieldType ERA = new DateFieldType("era", ChronoField.ERA, "G", "GGGG");
    /**
     * With no TemporalField, get divides year of era by 100, so 2024 gives 20.
     */
    public static final DateFieldType CENTURY_OF_ERA = new DateFieldType("centuryOfEra", null, null, null);
    public static final DateFieldType YEAR = new DateFieldType("year", ChronoField.YEAR, null, null);
    /**
     * The ISO week-based year can differ from YEAR around New Year: 2024-12-30 is in week 1 of
     * weekyear 2025.
     */
    public static final DateFieldType WEEKYEAR = new DateFieldType("weekyear", IsoFields.WEEK_BASED_YEAR, null, null);
    public static final DateFieldType YEAR_OF_ERA = new DateFieldType("yearOfEra", ChronoField.YEAR_OF_ERA, null, null);
    public static final DateFieldType MONTH_OF_YEAR = new DateFieldType("monthOfYear", ChronoField.MONTH_OF_YEAR, "MMM", "MMMM");
    public static final DateFieldType DAY_OF_MONTH = new DateFieldType("dayOfMonth", ChronoField.DAY_OF_MONTH, null, null);
    /**
     * AMPM_OF_DAY gives 0 before noon and 1 after, and both forms print the locale's am/pm marker.
     */
    public static final DateFieldType HALFDAY_OF_DAY = new DateFieldType("halfdayOfDay", ChronoField.AMPM_OF_DAY, "a", "a");
    public static final DateFieldType CLOCKHOUR_OF_HALFDAY = new DateFieldType("clockhourOfHalfday", ChronoField.CLOCK_HOUR_OF_AMPM, null, null);
    public static final DateFieldType HOUR_OF_DAY = new DateFieldType("hourOfDay", ChronoField.HOUR_OF_DAY, null, null);
    public static final DateFieldType CLOCKHOUR_OF_DAY = new DateFieldType("clockhourOfDay", ChronoField.CLOCK_HOUR_OF_DAY, null, null);
    public static final DateFieldType HOUR_OF_HALFDAY = new DateFieldType("hourOfHalfday", ChronoField.HOUR_OF_AMPM, null, null);
    public static final DateFieldType MINUTE_OF_HOUR = new DateFieldType("minuteOfHour", ChronoField.MINUTE_OF_HOUR, null, null);
    public static final DateFieldType SECOND_OF_MINUTE = new DateFieldType("secondOfMinute", ChronoField.SECOND_OF_MINUTE, null, null);
    public static final DateFieldType SECOND_OF_DAY = new DateFieldType("secondOfDay", ChronoField.SECOND_OF_DAY, null, null);
    /**
     * The number is ISO: Monday is 1 and Sunday is 7.
     */
    public static final DateFieldType DAY_OF_WEEK = new DateFieldType("dayOfWeek", ChronoField.DAY_OF_WEEK, "EEE", "EEEE");
    public static final DateFieldType DAY_OF_YEAR = new DateFieldType("dayOfYear", ChronoField.DAY_OF_YEAR, null, null);
    public static final DateFieldType WEEK_OF_WEEKYEAR = new DateFieldType("weekOfWeekyear", IsoFields.WEEK_OF_WEEK_BASED_YEAR, null, null);

    public final String name;
    private final TemporalField field;
    private final String shortText;
    private final String longText;

    private DateFieldType(String name, TemporalField field, String shortText, String longText) {
        this.name = name;
        this.field = field;
        this.shortText = shortText;
        this.longText = longText;
    }

    /**
     * The offset is already inside localInstant, so reading it in UTC gives the wall-clock fields
     * without applying a zone a second time.
     */
    private static ZonedDateTime at(long localInstant) {
        return Instant.ofEpochMilli(localInstant).atZone(ZoneOffset.UTC);
    }

    /** The field's value at localInstant. */
    public int get(long localInstant) {
        if (field == null) {
            // Year of era is at least 1, and integer division truncates, so years 1 to 99 give
            // century 0.
            return at(localInstant).get(ChronoField.YEAR_OF_ERA) / 100;
        }
        return at(localInstant).get(field);
    }

    /** The field as text (month, weekday, era or am/pm names); other fields give their number. */
    public String getAsText(long localInstant, boolean shortForm, Locale locale) {
        // Fields with null patterns, such as YEAR, go to the numeric branch in both forms.
        String pattern = shortForm ? shortText : longText;
        if (pattern == null) {
            return Integer.toString(get(localInstant));
        }
        // In English, MONTH_OF_YEAR in March gives "Mar" short and "March" long.
        return DateTimeFormatter.ofPattern(pattern, locale).format(at(localInstant));
    }

    /** Milliseconds into the current second of localInstant. */
    public static int millisOfSecond(long localInstant) {
        // floorMod keeps the result in 0 to 999 for instants before 1970: -1 gives 999, where %
        // would give -1.
        return (int) Math.floorMod(localInstant, 1000L);
    }

    @Override
    public String toString() {
        return name;
    }
}
