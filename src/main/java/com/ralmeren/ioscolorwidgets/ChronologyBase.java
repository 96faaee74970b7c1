package com.ralmeren.ioscolorwidgets;

/** Names a date-time field and the duration type of its unit. */
public class ChronologyBase {
    public final String name;
    public final DurationFieldType durationType;

    public ChronologyBase(String name, DurationFieldType durationType) {
        this.name = name;
        this.durationType = durationType;
    }

    @Override
    public String toString() {
        return name;
    }
}
