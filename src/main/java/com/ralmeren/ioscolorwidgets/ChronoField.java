/*
 * Reads calendar fields of epoch-millisecond instants by converting them to java.time in this
 * chronology's zone.
 */
package com.ralmeren.ioscolorwidgets;

import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalField;

/** The ISO calendar in one zone: reads fields of millisecond instants. */
public final class ChronoField {
    public static final ChronoField UTC = new ChronoField(ZoneInfo.UTC);
    public final ZoneInfo zone;

    public ChronoField(ZoneInfo zone) {
        this.zone = zone;
    }

    /** One field of this chronology. */
    public final class Field {
        public final TemporalField field;

        Field(TemporalField field) {
            this.field = field;
        }

        public int get(long instant) {
            // The zone is looked up by id on each call; instant 0 read by year() in UTC gives
            // 1970.
            return Instant.ofEpochMilli(instant).atZone(ZoneId.of(zone.id)).get(field);
        }
    }

    public Field year() {
        return new Field(java.time.temporal.ChronoField.YEAR);
    }

    /**
     * Week-based year can differ from year near new year: 2021-01-01 falls in ISO week 53 of 2020.
     */
    public Field weekyear() {
        return new Field(IsoFields.WEEK_BASED_YEAR);
    }
}
