/*
 * Immutable holder of a timeout and an interval, both in the one given TimeUnit; values are stored
 * unchecked.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.TimeUnit;

public final class TimedDelay {
    public final long timeout;
    public final long interval;
    public final TimeUnit unit;

    public TimedDelay(long timeout, long interval, TimeUnit unit) {
        this.timeout = timeout;
        this.interval = interval;
        this.unit = unit;
    }
}
