package com.ralmeren.ioscolorwidgets;

/** An instant (millis since the epoch) with the chronology that reads its fields. */
public class BaseDateTime {
    public final long millis;
    public final ChronoField chronology;

    public BaseDateTime(long millis, ChronoField chronology) {
        this.millis = millis;
        this.chronology = chronology;
    }
}
