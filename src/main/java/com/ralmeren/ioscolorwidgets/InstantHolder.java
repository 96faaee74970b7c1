package com.ralmeren.ioscolorwidgets;

/** An instant in UTC. */
public final class InstantHolder extends BaseDateTime {
    public InstantHolder(long millis) {
        super(millis, ChronoField.UTC);
    }
}
