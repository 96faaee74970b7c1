package com.ralmeren.ioscolorwidgets;

import java.util.TimeZone;

/** The current time in the default zone. */
public final class CurrentDateTime extends BaseDateTime {
    public CurrentDateTime() {
        super(System.currentTimeMillis(), new ChronoField(ZoneInfo.forId(TimeZone.getDefault().getID())));
    }
}
