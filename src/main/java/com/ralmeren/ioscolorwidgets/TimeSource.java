package com.ralmeren.ioscolorwidgets;

/** Clock of the metrics: the current time in microseconds. */
public class TimeSource {
    public long currentTime() {
        return System.currentTimeMillis() * 1000L;
    }

    private final long startMicros = currentTime();

    /** Microseconds since this clock was created. */
    public long now() {
        return currentTime() - startMicros;
    }

    /** The current time in microseconds since the epoch. */
    public long getMicros() {
        return currentTime();
    }
}
