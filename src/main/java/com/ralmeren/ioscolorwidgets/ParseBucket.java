package com.ralmeren.ioscolorwidgets;

/** Collects what parsers read: the zone, and state saved for the caller. */
public final class ParseBucket {
    public Object savedState;
    public ZoneInfo zone;
}
