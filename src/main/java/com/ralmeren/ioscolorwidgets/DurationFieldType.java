package com.ralmeren.ioscolorwidgets;

/** Names a kind of duration (seconds, days, ...). */
public final class DurationFieldType {
    public final String name;

    public DurationFieldType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
